/*
 * Hosts the settings screens. It shows SettingsFragment in a single container and, as
 * SettingsListener, lets its fragments set the toolbar title, toggle the progress bar, swap
 * fragments and mark whether a nested screen is showing. The toolbar icon calls goBack. That
 * either pops back normally or, when the app language changed while this screen was open, finishes
 * with RESULT_OK and a "result" extra of true.
 */
package gal.xunta.profesorado.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.databinding.ActivitySettingsBinding;
import gal.xunta.profesorado.fragments.SettingsFragment;
import gal.xunta.profesorado.utils.LocaleHelper;

public class SettingsActivity extends BaseActivity implements SettingsListener {

    private ActivitySettingsBinding binding;

    /**
     * Language in effect when the screen opened; goBack compares it with the current one.
     */
    private String language;
    private boolean isSecondLevel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        language = LocaleHelper.getLanguage(this);

        binding.drawerIconSettings.setOnClickListener(v -> goBack());

        onChangeToolbar(getString(R.string.settings));
        // The root fragment is not put on the back stack, so back from it leaves the activity
        // instead of showing an empty container.
        onChangeFragment(new SettingsFragment(), false);
    }

    @Override
    public void onChangeToolbar(String title) {
        binding.appBarTitleSettings.setText(title);
    }

    @Override
    public void showLoading(boolean show) {
        if (show) binding.settingsActivityPb.setVisibility(View.VISIBLE);
        else binding.settingsActivityPb.setVisibility(View.GONE);
    }

    @Override
    public void onChangeFragment(Fragment fragment, boolean addToBck) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (!addToBck)
            fragmentManager.beginTransaction().replace(R.id.activity_settings_container, fragment).commit();
        else
            fragmentManager.beginTransaction().replace(R.id.activity_settings_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void setSecondLevel(boolean isSecondLevel) {
        this.isSecondLevel = isSecondLevel;
    }

    public void goBack() {

        // On a nested screen the toolbar icon behaves like system back; the language check only
        // happens at the top level.
        if (isSecondLevel) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            String lang = LocaleHelper.getLanguage(getApplicationContext());
            if (lang.equals(language)) {
                getOnBackPressedDispatcher().onBackPressed();
            } else {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result",true);
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.drawerIconSettings.setOnClickListener(v -> goBack());
    }
}
