/*
 * Drives a four-digit PIN screen in one of three modes: set a new PIN with confirmation, enter the
 * saved PIN, or replace the saved PIN. Each hidden EditText feeds a row of four circles and four
 * underline bars. When a field reaches four characters, either focus moves on or checkPin runs.
 * checkPin compares the input against UserData read through PreferenceUtils, then saves, opens
 * MainActivity, goes back, or resets the fields. In enter mode a biometric prompt may be offered
 * first. Delayed keyboard and prompt work shares one Handler, whose pending callbacks are dropped
 * in onDestroyView.
 */
package gal.xunta.profesorado.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.SettingsActivity;
import gal.xunta.profesorado.activity.SettingsListener;
import gal.xunta.profesorado.activity.model.UserData;
import gal.xunta.profesorado.utils.BiometricResult;
import gal.xunta.profesorado.utils.BiometricUtils;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.util.Date;
import java.util.concurrent.Executor;

/**
 * Expects the pin_layout ids bound below. When hosted by SettingsActivity, it marks the settings
 * screen as second level while resumed.
 */
public class PinScreenFragment extends Fragment {

  @BindView(R.id.fragment_pin_tv_message) TextView tvMessage;
  @BindView(R.id.fragment_pin_tv_message_2) TextView tvMessage2;
  @BindView(R.id.one) EditText etPin;
  @BindView(R.id.one_2) EditText etPin2;

  @BindView(R.id.pin_ll_1) LinearLayout llPin1;
  @BindView(R.id.pin_circle_1) ImageView ivCircle1;
  @BindView(R.id.pin_circle_2) ImageView ivCircle2;
  @BindView(R.id.pin_circle_3) ImageView ivCircle3;
  @BindView(R.id.pin_circle_4) ImageView ivCircle4;

  @BindView(R.id.pin_v_1) View v1;
  @BindView(R.id.pin_v_2) View v2;
  @BindView(R.id.pin_v_3) View v3;
  @BindView(R.id.pin_v_4) View v4;

  @BindView(R.id.pin_ll_2) LinearLayout llPin2;
  @BindView(R.id.pin_circle_1_2) ImageView ivCircle12;
  @BindView(R.id.pin_circle_2_2) ImageView ivCircle22;
  @BindView(R.id.pin_circle_3_2) ImageView ivCircle32;
  @BindView(R.id.pin_circle_4_2) ImageView ivCircle42;

  @BindView(R.id.pin_v_1_2) View v12;
  @BindView(R.id.pin_v_2_2) View v22;
  @BindView(R.id.pin_v_3_2) View v32;
  @BindView(R.id.pin_v_4_2) View v42;

  @BindView(R.id.fragment_pin_ll_confirmation) LinearLayout llConfirmation;

  /**
   * Kept so the biometric fallback can reopen the keyboard against the inflated layout.
   */
  private View mRootView;
  /**
   * Set by the int constructor and restored from saved state on recreation. onViewCreated unboxes
   * it in a switch, so it must hold one of the three mode constants before the view is created.
   */
  private Integer mode;
  /**
   * Mode values accepted by the int constructor and by the switches in onViewCreated and checkPin.
   */
  public static final int CONFIGURE_MODE = 1;
  public static final int ONLY_ENTER_MODE = 2;
  public static final int CHANGE_MODE = 3;
  private SettingsListener settingsListener;
  /**
   * Bound to the looper of the thread that constructs the fragment. Both the 400 ms startup
   * callbacks and the biometric callbacks run through it.
   */
  private Handler handler = new Handler();
  /**
   * Lets BiometricPrompt deliver its callbacks on the handler's thread instead of a background
   * one.
   */
  private Executor executor = command -> handler.post(command);
  /**
   * Read once when the fragment is constructed. doLoginSuccess reloads it before stamping the
   * last-shown time.
   */
  private UserData userData = PreferenceUtils.getUserData();
  /**
   * Counts wrong PINs in ONLY_ENTER_MODE. It is reset to 0 each time the view is created.
   */
  private Integer tries = 0;

  public PinScreenFragment() {

  }

  public PinScreenFragment(int mode) {
    this.mode = mode;
  }

  @Override public void onAttach(@NonNull Context activity) {
    super.onAttach(activity);
    if (activity instanceof SettingsActivity) {
      settingsListener = (SettingsListener) activity;
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    settingsListener = null;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The framework recreates fragments through the no-argument constructor, leaving mode null.
    // Only then is the saved value restored, so a mode set by the int constructor always wins.
    if (mode == null && savedInstanceState != null && savedInstanceState.containsKey("mode")) {
      mode = savedInstanceState.getInt("mode");
    }
  }

  @Override public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    if (mode != null) {
      outState.putInt("mode", mode);
    }
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    mRootView = inflater.inflate(R.layout.pin_layout, container, false);
    ButterKnife.bind(this, mRootView);

    return mRootView;
  }

  /**
   * The mode switch unboxes mode, so a null mode throws here. Only CONFIGURE_MODE and CHANGE_MODE
   * show the second PIN row, with different captions.
   */
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    tries = 0;
    switch (mode) {
      case CONFIGURE_MODE:
        llConfirmation.setVisibility(View.VISIBLE);
        tvMessage.setText(getString(R.string.enter_pin));
        tvMessage2.setText(getString(R.string.confirm_pin));
        break;
      case ONLY_ENTER_MODE:
        llConfirmation.setVisibility(View.INVISIBLE);
        tvMessage.setText(getString(R.string.enter_pin));
        break;
      case CHANGE_MODE:
        llConfirmation.setVisibility(View.VISIBLE);
        tvMessage.setText(getString(R.string.enter_pin));
        tvMessage2.setText(getString(R.string.new_pin));
        break;
    }
    // The 400 ms delay lets the layout settle before the keyboard or prompt appears. Only enter
    // mode considers biometrics, and only when the availability check returns code 0 and the user
    // has biometrics turned on.
    if (mode == ONLY_ENTER_MODE) {
      handler.postDelayed(new Runnable() {
        public void run() {
          BiometricResult result = BiometricUtils.checkBioAuthAvailable(getContext());
          if (result.getCode() == 0 && userData.isBiometricActive()) {
            showBiometricPrompt();
          } else {
            Utils.showKeyBoard(getActivity(), view);
          }
        }
      }, 400);
    } else {
      handler.postDelayed(new Runnable() {
        public void run() {
          Utils.showKeyBoard(getActivity(), view);
        }
      }, 400);
    }
  }

  /**
   * Authentication success is treated like a correct PIN. Every error and every rejected attempt
   * falls back to PIN entry. Pressing the negative button also reports an error, so cancelling
   * returns the user to the keyboard.
   */
  private void showBiometricPrompt() {
    BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(
        getString(R.string.bio_auth)).setSubtitle(getString(R.string.bio_auth_sub)).setNegativeButtonText(
        getString(R.string.cancel)).build();

    BiometricPrompt biometricPrompt =
        new BiometricPrompt(getActivity(), executor, new BiometricPrompt.AuthenticationCallback() {
          @Override public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            onBiometricAuthFailed();
          }

          @Override public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            result.getCryptoObject();
            doLoginSuccess();
          }

          @Override public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            onBiometricAuthFailed();
          }
        });

    biometricPrompt.authenticate(promptInfo);
  }

  /**
   * Puts focus back on the first PIN field and shows the keyboard after 500 ms. That delay gives
   * the prompt time to close before the keyboard appears.
   */
  private void onBiometricAuthFailed() {
    etPin.requestFocus();
    new Handler().postDelayed(() -> Utils.showKeyBoard(getActivity(), mRootView), 500);
  }

  /**
   * Listeners are attached here after the views are bound. The starting call with length 0
   * thickens the first bar to show where the first digit will go.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    setLineHeight(v1, v2, v3, v4, 0);
    etPin.addTextChangedListener(new TextWatcher() {
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Each edit redraws circles and bars from the current length. Only a length of exactly 4
      // triggers the next step: a check in enter mode, or a move to the second field in the other
      // modes.
      public void afterTextChanged(Editable s) {
        int longitud = s.toString().length();
        setVisibleCircles(ivCircle1, ivCircle2, ivCircle3, ivCircle4, v1, v2, v3, v4, longitud);
        setLineHeight(v1, v2, v3, v4, longitud);
        if (longitud == 4) {
          if (mode == ONLY_ENTER_MODE) {
            checkPin(etPin.getText().toString());
          } else {
            etPin2.requestFocus();
            // Thickens the first bar of the second row to mark where the confirming or new PIN
            // begins.
            setLineHeight(v12, v22, v32, v42, 0);
          }
        }
      }
    });
    // Returning focus to the first field thins every bar of the second row, so only one row shows
    // an active position.
    etPin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) resetSecondEtWidth();
      }
    });
    etPin2.addTextChangedListener(new TextWatcher() {
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Both CONFIGURE_MODE and CHANGE_MODE end here, with the second field's four characters
      // passed as PIN.
      public void afterTextChanged(Editable s) {
        int longitud = s.toString().length();
        setVisibleCircles(ivCircle12, ivCircle22, ivCircle32, ivCircle42, v12, v22, v32, v42, longitud);
        setLineHeight(v12, v22, v32, v42, longitud);
        if (longitud == 4) {
          checkPin(etPin2.getText().toString());
        }
      }
    });
    etPin.requestFocus();
  }

  /**
   * The meaning of PIN depends on mode. In CONFIGURE_MODE and CHANGE_MODE it is the second field;
   * in ONLY_ENTER_MODE it is the first. savedPin is null when no UserData exists.
   */
  private void checkPin(String PIN) {
    String savedPin = userData != null ? userData.getPin() : null;
    switch (mode) {
      case CONFIGURE_MODE:
        llConfirmation.setVisibility(View.VISIBLE);
        // Confirmation passes only when both fields match, for example 1234 and 1234. On a
        // mismatch only the second field is cleared and refocused, so the first entry is kept.
        if (etPin.getText().toString().equals(PIN)) {
          Utils.hideKeyboard(getActivity());
          userData.setPin(PIN);
          PreferenceUtils.saveUserData(userData);
          doLoginSuccess();
        } else {
          tvMessage2.setText(getString(R.string.different_pins));
          etPin2.setText("");
          setVisibleCircles(ivCircle12, ivCircle22, ivCircle32, ivCircle42, v12, v22, v32, v42, 0);
          etPin2.requestFocus();
        }
        break;
      case ONLY_ENTER_MODE:
        // A null savedPin never equals a String, so with no saved PIN every attempt counts as
        // wrong.
        if (PIN.equals(savedPin)) {
          Utils.hideKeyboard(getActivity());
          doLoginSuccess();
        } else {
          // tries goes 0 → 1 → 2 on the first two misses. The third wrong PIN sees 2 and logs out
          // instead of asking again.
          if (tries == 2) {
            // FORGOT PIN
            goLogin();
          } else {
            tvMessage.setText(getString(R.string.incorrect_pin));
            etPin.setText("");
            setVisibleCircles(ivCircle1, ivCircle2, ivCircle3, ivCircle4, v1, v2, v3, v4, 0);
            tries++;
          }
        }
        break;
      case CHANGE_MODE:
        llConfirmation.setVisibility(View.VISIBLE);
        // In change mode the first field must equal the saved PIN. Only then is the second field
        // stored as the new PIN and the screen closed with back navigation.
        if (etPin.getText().toString().equals(savedPin)) {
          Utils.hideKeyboard(getActivity());
          userData.setPin(PIN);
          PreferenceUtils.saveUserData(userData);
          getActivity().onBackPressed();
        } else {
          // A wrong current PIN clears both rows and restarts at the first field, discarding the
          // new PIN already typed.
          tvMessage.setText(getString(R.string.incorrect_pin));
          etPin.setText("");
          etPin2.setText("");
          setVisibleCircles(ivCircle1, ivCircle2, ivCircle3, ivCircle4, v1, v2, v3, v4, 0);
          setVisibleCircles(ivCircle12, ivCircle22, ivCircle32, ivCircle42, v12, v22, v32, v42, 0);
          etPin.requestFocus();
        }
        break;
    }
  }

  /**
   * Shows the first length circles and paints the first length bars white; the rest are hidden or
   * made transparent. For example, length 2 shows circles 1–2 and whitens bars 1–2. Lengths
   * outside 0–4 match no case and leave the views unchanged.
   */
  private void setVisibleCircles(ImageView ivCircle1, ImageView ivCircle2, ImageView ivCircle3, ImageView ivCircle4,
      View v1, View v2, View v3, View v4, int length) {
    switch (length) {
      case 0:
        ivCircle1.setVisibility(View.GONE);
        ivCircle2.setVisibility(View.GONE);
        ivCircle3.setVisibility(View.GONE);
        ivCircle4.setVisibility(View.GONE);
        v1.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white_text_transparent, null));
        v2.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white_text_transparent, null));
        v3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white_text_transparent, null));
        v4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white_text_transparent, null));
        break;
      case 1:
        ivCircle1.setVisibility(View.VISIBLE);
        ivCircle2.setVisibility(View.GONE);
        ivCircle3.setVisibility(View.GONE);
        ivCircle4.setVisibility(View.GONE);
        v1.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        v2.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white_text_transparent, null));
        v3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white_text_transparent, null));
        v4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white_text_transparent, null));
        break;
      case 2:
        ivCircle1.setVisibility(View.VISIBLE);
        ivCircle2.setVisibility(View.VISIBLE);
        ivCircle3.setVisibility(View.GONE);
        ivCircle4.setVisibility(View.GONE);
        v1.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        v2.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        v3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white_text_transparent, null));
        v4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white_text_transparent, null));
        break;
      case 3:
        ivCircle1.setVisibility(View.VISIBLE);
        ivCircle2.setVisibility(View.VISIBLE);
        ivCircle3.setVisibility(View.VISIBLE);
        ivCircle4.setVisibility(View.GONE);
        v1.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        v2.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        v3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        v4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white_text_transparent, null));
        break;
      case 4:
        ivCircle1.setVisibility(View.VISIBLE);
        ivCircle2.setVisibility(View.VISIBLE);
        ivCircle3.setVisibility(View.VISIBLE);
        ivCircle4.setVisibility(View.VISIBLE);
        v1.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        v2.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        v3.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        v4.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        break;
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Calls the listener only when the host is SettingsActivity, which is the only host onAttach
    // assigns.
    if (getActivity() instanceof SettingsActivity) {
      settingsListener.setSecondLevel(true);
    }
  }

  /**
   * Removing all handler callbacks stops any pending 400 ms keyboard or prompt task from running
   * against a destroyed view.
   */
  @Override public void onDestroyView() {
    Utils.hideKeyboard(getActivity());
    handler.removeCallbacksAndMessages(null);
    super.onDestroyView();
  }

  /**
   * Re-reads UserData so the saved time goes onto the latest stored copy, and records it in epoch
   * milliseconds. It then opens MainActivity, carries over any pending push notification as
   * PENDING_NOTIFICATION, and finishes the current activity.
   */
  private void doLoginSuccess() {
    userData = PreferenceUtils.getUserData();
    if (userData != null) {
      userData.setLastTimePinShown(new Date().getTime());
      PreferenceUtils.saveUserData(userData);
    }

    Intent intent = new Intent(getActivity(), MainActivity.class);
    if (Utils.isTherePushNotification(getActivity()) != null) {
      intent.putExtra("PENDING_NOTIFICATION", Utils.isTherePushNotification(getActivity()));
    }
    startActivity(intent);
    getActivity().finish();
  }

  /**
   * Clears the saved PIN before logging out, so a fresh PIN has to be configured afterwards.
   */
  private void goLogin() {
    userData.setPin(null);
    PreferenceUtils.saveUserData(userData);
    Utils.appLogout(getActivity());
  }

  /**
   * A 3 dp height marks the bar for the next digit to type; contractView restores the 1 dp
   * default.
   */
  private void expandView(View v) {
    ViewGroup.LayoutParams params = v.getLayoutParams();
    params.height = Utils.dpToPx(3);
    v.requestLayout();
  }

  private void contractView(View v) {
    ViewGroup.LayoutParams params = v.getLayoutParams();
    params.height = Utils.dpToPx(1);
    v.requestLayout();
  }

  /**
   * The bar at position length + 1 is thickened and the others thinned. For example, length 1
   * thickens v2 for the second digit. At length 4 all bars are thin because no digit is pending.
   */
  private void setLineHeight(View v1, View v2, View v3, View v4, int length) {
    switch (length) {
      case 0:
        expandView(v1);
        contractView(v2);
        contractView(v3);
        contractView(v4);
        break;
      case 1:
        contractView(v1);
        expandView(v2);
        contractView(v3);
        contractView(v4);
        break;
      case 2:
        contractView(v1);
        contractView(v2);
        expandView(v3);
        contractView(v4);
        break;
      case 3:
        contractView(v1);
        contractView(v2);
        contractView(v3);
        expandView(v4);
        break;
      case 4:
        contractView(v1);
        contractView(v2);
        contractView(v3);
        contractView(v4);
        break;
    }
  }

  /**
   * Thins all four bars of the second row without changing their colours.
   */
  private void resetSecondEtWidth() {
    contractView(v12);
    contractView(v22);
    contractView(v32);
    contractView(v42);
  }
}
