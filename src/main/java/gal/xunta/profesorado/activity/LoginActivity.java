package gal.xunta.profesorado.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.databinding.ActivityLoginBinding;
import gal.xunta.profesorado.fragments.LoginFragment;

/**
 * The app's start: hosts the login screen. A pending push payload stays in this activity's intent
 * under "PENDING_NOTIFICATION", where LoginFragment reads it to pass it on after login.
 */
public class LoginActivity extends BaseActivity implements SettingsListener {

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (savedInstanceState == null)
            onChangeFragment(new LoginFragment(), false);
    }

    @Override
    public void onChangeToolbar(String title) {
        // The login screens have no toolbar.
    }

    @Override
    public void showLoading(boolean show) {
        binding.activityLoginRlLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onChangeFragment(Fragment fragment, boolean addToBck) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!addToBck)
            fragmentManager.beginTransaction().replace(R.id.main_container, fragment).commit();
        else
            fragmentManager.beginTransaction().replace(R.id.main_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void setSecondLevel(boolean secondLevel) {
        // No toolbar icon to switch here: back is the system's.
    }
}
