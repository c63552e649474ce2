/*
 * Settings screen for biometric login. When BiometricUtils reports biometrics as available, a
 * checkbox is shown that reflects the user's biometric flag and saves every change to preferences.
 * Otherwise an explanatory message is shown instead. The host must implement SettingsListener,
 * which is cast in onAttach, used for the toolbar title and second-level state, and cleared in
 * onDetach.
 */
package gal.xunta.profesorado.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.SettingsListener;
import gal.xunta.profesorado.activity.model.UserData;
import gal.xunta.profesorado.databinding.FragmentConfigurePinBinding;
import gal.xunta.profesorado.utils.BiometricUtils;
import gal.xunta.profesorado.utils.PreferenceUtils;

public class PinConfigureFragment extends Fragment {

    private FragmentConfigurePinBinding binding;
    private SettingsListener settingsListener;
    /**
     * Read once, when the fragment object is constructed, and reused for every toggle. Each save
     * writes this object back as a whole.
     */
    private UserData userData = PreferenceUtils.getUserData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConfigurePinBinding.inflate(inflater);
        View v = binding.getRoot();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        settingsListener.onChangeToolbar(getString(R.string.pin_conf));
        initViews();
    }

    private void initViews() {
        // Only BIOMETRIC_SUCCESS counts as available. Any other code, such as no enrolled
        // biometrics or no hardware, shows the message.
        if (BiometricUtils.checkBioAuthAvailable(getContext()).getCode() == BiometricManager.BIOMETRIC_SUCCESS) {
            binding.fragmentPinConfigureLlBiometricMessage.setVisibility(View.GONE);
            binding.fragmentPinConfigureLlBiometricCheck.setVisibility(View.VISIBLE);
            // The initial state is set before the listener is attached, so restoring the checkbox
            // does not trigger a save.
            binding.fragmentPinConfigureCb.setChecked(userData.isBiometricActive());
            binding.fragmentPinConfigureCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Each toggle is saved at once. The login screen reads this flag on resume to
                // decide whether to open the biometric prompt.
                userData.setBiometricActive(isChecked);
                PreferenceUtils.saveUserData(userData);
            });
        } else {
            binding.fragmentPinConfigureLlBiometricCheck.setVisibility(View.GONE);
            binding.fragmentPinConfigureLlBiometricMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement SettingsListener.
        settingsListener = (SettingsListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it left.
        settingsListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the host shows second-level navigation again after returning to
        // this screen.
        this.settingsListener.setSecondLevel(true);
    }
}
