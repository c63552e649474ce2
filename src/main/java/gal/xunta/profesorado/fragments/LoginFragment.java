/*
 * Runs the login screen: password login through UserService, optional biometric re-entry, and
 * saving of credentials. The accept button checks the user name, the password and the privacy
 * checkbox, then calls teacherLogin. On success, the returned UserData is merged through Utils,
 * the password is stored in or removed from the keystore according to the remember checkbox, and
 * control moves to MainActivity, after an offer of biometric setup on a first launch. On each
 * resume, after the layout settles, the biometric prompt opens by itself when the device supports
 * it and the saved user has it active and not blocked; a passed check goes straight to
 * continueLogin. The host must implement SettingsListener.
 */
package gal.xunta.profesorado.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.SettingsListener;
import gal.xunta.profesorado.activity.model.UserData;
import gal.xunta.profesorado.common.components.CustomAlertDialog;
import gal.xunta.profesorado.databinding.FragmentLoginBinding;
import gal.xunta.profesorado.services.UserService;
import gal.xunta.profesorado.services.model.VersionInfoError;
import gal.xunta.profesorado.utils.BiometricUtils;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;
import gal.xunta.profesorado.utils.security.ProfesoradoEncryption;

import java.util.concurrent.Executor;

public class LoginFragment extends Fragment {

    private static final String TAG = "LoginActivity";
    private FragmentLoginBinding binding;
    private BiometricPrompt biometricPrompt;
    private Handler handler = new Handler();
    /**
     * The executor posts each biometric callback to the handler. Callbacks then run on the looper
     * the handler was bound to when the fragment object was built.
     */
    private Executor executor = runnable -> handler.post(runnable);
    private UserData userData;
    private SettingsListener settingsListener;

    /**
     * Set only in handleCredentialsSaving, after a successful password login. The biometric error
     * callback reads it, so a biometric setup that fails on a first launch still reaches
     * continueLogin.
     */
    private boolean isFirstLaunch = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater);
        View v = binding.getRoot();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // userData must be loaded before loadSavedCredentials, which reads the stored user name
        // from it.
        userData = PreferenceUtils.getUserData();
        loadSavedCredentials();
        binding.fragmentLoginBtnBiometric.setOnClickListener(view1 -> showBiometricPrompt());
        binding.activityLoginBtnAccept.setOnClickListener(view12 -> {
            // The loading state is shown at once, and each path must hide it: the validation
            // failure does so below, a login failure in onFailed, and a success in continueLogin
            // or in the biometric callbacks.
            settingsListener.showLoading(true);
            String username = null;
            String password = null;
            if (binding.activityLoginEtUser.getText() != null) {
                username = binding.activityLoginEtUser.getText().toString();
            }
            if (binding.activityLoginEtPassword.getText() != null) {
                password = binding.activityLoginEtPassword.getText().toString();
            }

            // All three conditions are required. Otherwise, each missing piece is flagged on its
            // own: an empty user name plus an unchecked box gives both a field error and a toast.
            if (username != null && !username.isEmpty() && password != null && !password.isEmpty() && binding.activityLoginCb.isChecked()) {
                // Effectively-final copy, so the anonymous callback can use it. The untrimmed text
                // is set as the user name, while the trimmed text is sent to teacherLogin.
                String user = username;
                UserService.getInstance().teacherLogin(username.trim(), password, new IResponse() {
                    @Override
                    public void onSuccess(Object response) {
                        Log.e("login", "success");
                        // The response can arrive after the fragment has left its activity.
                        // Returning then avoids getString and requireActivity failing on a
                        // detached fragment.
                        if (!isAdded() || settingsListener == null) return;
                        UserData auxUserData = (UserData) response;
                        auxUserData.setUserName(user);
                        Utils.carryOldUserData(auxUserData);
                        // userData is re-read from preferences rather than taken from auxUserData.
                        // handleCredentialsSaving then works on the stored record.
                        userData = PreferenceUtils.getUserData();
                        handleCredentialsSaving();
                    }

                    @Override
                    public void onFailed(Object response, String message) {
                        Log.e("login", "failed");
                        if (!isAdded() || settingsListener == null) return;
                        if (response instanceof VolleyError) {
                            VolleyError error = (VolleyError) response;
                            settingsListener.showLoading(false);
                            // A 406 status body is parsed as VersionInfoError and shown as a
                            // version dialog; if parsing or the dialog throws, the generic message
                            // for 406 is shown. Any other status, for example 500, shows its own
                            // message. A failure with no network response, such as a timeout,
                            // passes null.
                            if(error.networkResponse!=null && error.networkResponse.statusCode == 406){
                                // This String constructor decodes the bytes with the platform
                                // default charset.
                                String jsonError = new String(error.networkResponse.data);
                                try {
                                    VersionInfoError errorData = new Gson().fromJson(jsonError, VersionInfoError.class);
                                    Utils.setVersionDialog(errorData, getActivity());
                                } catch (Exception e){
                                    Toast.makeText(getContext(), Utils.getErrorMessage(error.networkResponse.statusCode, getContext()), Toast.LENGTH_LONG).show();
                                }
                            } else if(error.networkResponse!=null){
                                Toast.makeText(getContext(), Utils.getErrorMessage(error.networkResponse.statusCode, getContext()), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getContext(), Utils.getErrorMessage(null, getContext()), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Failure objects that are not a VolleyError get the generic
                            // null-status message.
                            Toast.makeText(getContext(), Utils.getErrorMessage(null, getContext()), Toast.LENGTH_LONG).show();
                            settingsListener.showLoading(false);
                        }
                    }
                });
            } else {
                settingsListener.showLoading(false);
                if (password == null || password.isEmpty()) {
                    binding.activityLoginEtPassword.setError(getString(R.string.pass_error));
                }
                if (username == null || username.isEmpty()) {
                    binding.activityLoginEtUser.setError(getString(R.string.user_error));
                }
                if (!binding.activityLoginCb.isChecked()) {
                    Toast.makeText(getContext(), getString(R.string.must_accept_privacy), Toast.LENGTH_LONG).show();
                }
            }
        });
        binding.activityLoginTvPrivacy.setOnClickListener(view13 -> {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/privacy"));
            startActivity(i);
        });
        // Opens the about screen with fromLogin true, so that screen shows its own toolbar and
        // back icon.
        binding.activityLoginIvInfo.setOnClickListener(view14 -> settingsListener.onChangeFragment(new AboutFragment(true), true));

        binding.passwordToggleBtn.setOnClickListener(view15 -> {
            // setInputType can change the field's typeface and cursor. Both are saved here and
            // restored after the switch.
            Typeface typeface = binding.activityLoginEtPassword.getTypeface();
            int start = binding.activityLoginEtPassword.getSelectionStart();
            int end = binding.activityLoginEtPassword.getSelectionEnd();
            // The visible type is the one set in the else branch, so true means the password is
            // shown now and will be hidden.
            boolean passwordShown = binding.activityLoginEtPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            // The hidden state uses CLASS_TEXT | VARIATION_PASSWORD. The shown state uses
            // VARIATION_VISIBLE_PASSWORD alone, which is the exact value the comparison checks.
            // Any other starting input type therefore counts as hidden, and the first tap shows
            // the password.
            binding.activityLoginEtPassword.setInputType(passwordShown ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.passwordToggleBtn.setImageResource(passwordShown ? R.drawable.ic_pass_invisible : R.drawable.ic_pass_visible);
            binding.activityLoginEtPassword.setSelection(start, end);
            binding.activityLoginEtPassword.setTypeface(typeface);
        });
    }

    /**
     * Opens MainActivity, forwarding any pending push notification as an extra, and finishes this
     * activity. It then registers the device's push token; the result is only logged and does not
     * change where navigation goes.
     */
    private void continueLogin() {

        Intent intent = new Intent(getActivity(), MainActivity.class);
        // The extra is added only when the helper returns a non-null value.
        if (Utils.isTherePushNotification(requireActivity()) != null) {
            intent.putExtra("PENDING_NOTIFICATION", Utils.isTherePushNotification(requireActivity()));
        }
        startActivity(intent);
        requireActivity().finish();
        settingsListener.showLoading(false);
        requireActivity().finish();
        // The token is taken from the user data freshly saved in preferences by
        // handleCredentialsSaving.
        UserService.getInstance().pushRegisterDevice(PreferenceUtils.getUserData().getPushToken(), new IResponse() {
            @Override
            public void onSuccess(Object response) {
                Log.e(TAG, "success register device");
            }

            @Override
            public void onFailed(Object response, String message) {
                Log.e(TAG, "failed register device");
            }
        });
    }

    private void showBiometricPrompt() {
        // A new BiometricPrompt is built on each call. The negative button is a plain cancel, so
        // the prompt offers no device-credential fallback.
        binding.fragmentLoginBtnBiometric.setVisibility(View.VISIBLE);
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.bio_auth))
                .setSubtitle(getString(R.string.bio_auth_sub))
                .setNegativeButtonText(getString(R.string.cancel))
                .build();
        biometricPrompt = new BiometricPrompt(requireActivity(), executor, new BiometricPrompt.AuthenticationCallback() {
            // Becomes true after the first rejected biometric attempt within this prompt. On
            // lockout, the text fields are cleared only if such an attempt happened.
            boolean fromPrompt = false;
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                settingsListener.showLoading(false);
                // Lockout hides the biometric button. A cancel by the user or a tap on the
                // negative button clears both fields. Other error codes leave the fields as they
                // are.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                    binding.fragmentLoginBtnBiometric.setVisibility(View.GONE);
                    if(fromPrompt){
                        binding.activityLoginEtUser.setText("");
                        binding.activityLoginEtPassword.setText("");
                    }
                } else if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    binding.activityLoginEtUser.setText("");
                    binding.activityLoginEtPassword.setText("");
                }
                // isFirstLaunch is only true after a password login on a first launch, so only the
                // setup prompt continues on error. A prompt opened on resume just stays on this
                // screen.
                if (isFirstLaunch) {
                    // Biometric setup on first login did not complete, go on without it
                    continueLogin();
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Goes straight on without calling teacherLogin; the stored session in preferences
                // is reused.
                continueLogin();
            }

            @Override
            public void onAuthenticationFailed() {
                fromPrompt = true;
                super.onAuthenticationFailed();
                settingsListener.showLoading(false);
                // When the stored data marks biometrics as blocked, a single rejected attempt
                // cancels the whole prompt.
                if (userData.isBiometricBlocked()) biometricPrompt.cancelAuthentication();
            }
        });

        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Clears the blocked flag and saves it, stores or deletes the password under a fixed keystore
     * alias, and then picks the next step. On a first launch, a device that can do biometrics
     * first gets the setup dialog; every other case goes straight to continueLogin.
     */
    private void handleCredentialsSaving() {
        userData.setIsbiometricBlocked(false);
        PreferenceUtils.saveUserData(userData);
        if (binding.activityLoginCbRemember.isChecked()) {
            // A null field is stored as an empty string, which loadSavedCredentials treats as no
            // saved password.
            ProfesoradoEncryption.storeInKeystore(binding.activityLoginEtPassword.getText() != null ? binding.activityLoginEtPassword.getText().toString() : "", "abaprocredentials");
        } else {
            // delete last credential
            ProfesoradoEncryption.deleteKey("abaprocredentials");
        }
        isFirstLaunch = PreferenceUtils.isFirstLaunch();
        if (isFirstLaunch) {
            // First login, it saves the login but need to get biometric acess
            if (PreferenceUtils.isDeviceBiometricCapable()) showBiometricDialog();
            else continueLogin();
        } else {
            continueLogin();
        }
    }

    private void showBiometricDialog() {
        // Accept turns biometrics on, saves the user data and opens the prompt. Cancel continues
        // without biometrics.
        new CustomAlertDialog(getContext(), getString(R.string.biometric_prompt_title), getString(R.string.biometric_prompt_message), getString(R.string.biometric_prompt_cancel), getString(R.string.biometric_prompt_accept), () -> {
            userData.setBiometricActive(true);
            PreferenceUtils.saveUserData(userData);
            showBiometricPrompt();
        }, () -> continueLogin()).show();
    }

    /**
     * A stored user name also ticks the privacy checkbox. A non-empty stored password fills the
     * password field and ticks the remember checkbox.
     */
    private void loadSavedCredentials() {
        String credentialsPass = ProfesoradoEncryption.recoverFromKeystore("abaprocredentials");
        if (userData.getUserName() != null) {
            binding.activityLoginEtUser.setText(userData.getUserName());
            binding.activityLoginCb.setChecked(true);
        }
        if (credentialsPass != null && !credentialsPass.isEmpty()) {
            binding.activityLoginEtPassword.setText(credentialsPass);
            binding.activityLoginCbRemember.setChecked(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        settingsListener = (SettingsListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        settingsListener = null;
    }

    @Override
    public void onStop() {
        // When the screen stops without the activity finishing, the fields are refilled. Text
        // cleared by a biometric cancel therefore comes back when the user returns.
        if (!requireActivity().isFinishing()) loadSavedCredentials();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isAdded()) {
            // The listener waits for the next layout pass and removes itself first, so the prompt
            // opens once per resume.
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    try {
                        // Biometrics are only offered when the device reports BIOMETRIC_SUCCESS
                        // and the saved user has them active and not blocked. In every other case
                        // the button is hidden.
                        if (BiometricUtils.checkBioAuthAvailable(requireContext()).getCode() == BiometricManager.BIOMETRIC_SUCCESS
                                && userData != null && userData.isBiometricActive() && !userData.isBiometricBlocked()) {
                            binding.fragmentLoginBtnBiometric.setVisibility(View.VISIBLE);
                            showBiometricPrompt();
                        } else {
                            binding.fragmentLoginBtnBiometric.setVisibility(View.GONE);
                        }
                    } catch (IllegalStateException e) {
                        Log.e("LoginFragment", "Fragment not attached", e);
                    }
                }
            });
        }
    }
}
