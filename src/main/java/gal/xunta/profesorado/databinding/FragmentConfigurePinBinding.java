/*
 * Turns the fragment_configure_pin layout into typed references. Either inflate method builds the
 * view tree and passes its root to bind. bind looks up one check box and two linear layouts by id
 * and builds an instance only when all three exist. Otherwise it throws a NullPointerException
 * naming the first view it could not find, so every public field of a built instance is non-null.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentConfigurePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox fragmentPinConfigureCb;

  @NonNull
  public final LinearLayout fragmentPinConfigureLlBiometricCheck;

  @NonNull
  public final LinearLayout fragmentPinConfigureLlBiometricMessage;

  /**
   * Private, so instances come only from bind, after each argument has been found under the same
   * root.
   */
  private FragmentConfigurePinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox fragmentPinConfigureCb,
      @NonNull LinearLayout fragmentPinConfigureLlBiometricCheck,
      @NonNull LinearLayout fragmentPinConfigureLlBiometricMessage) {
    this.rootView = rootView;
    this.fragmentPinConfigureCb = fragmentPinConfigureCb;
    this.fragmentPinConfigureLlBiometricCheck = fragmentPinConfigureLlBiometricCheck;
    this.fragmentPinConfigureLlBiometricMessage = fragmentPinConfigureLlBiometricMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigurePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigurePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from
    // parent, yet it returns the inflated root rather than parent. Attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.fragment_configure_pin, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigurePinBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_pin_configure_cb;
      AppCompatCheckBox fragmentPinConfigureCb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPinConfigureCb == null) {
        break missingId;
      }

      id = R.id.fragment_pin_configure_ll_biometric_check;
      LinearLayout fragmentPinConfigureLlBiometricCheck = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPinConfigureLlBiometricCheck == null) {
        break missingId;
      }

      id = R.id.fragment_pin_configure_ll__biometric_message;
      LinearLayout fragmentPinConfigureLlBiometricMessage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPinConfigureLlBiometricMessage == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other view type passed to bind
      // throws ClassCastException.
      return new FragmentConfigurePinBinding((LinearLayout) rootView, fragmentPinConfigureCb,
          fragmentPinConfigureLlBiometricCheck, fragmentPinConfigureLlBiometricMessage);
    }
    // id still holds the lookup that failed. For example, if the check box is found but
    // fragment_pin_configure_ll_biometric_check is not, id is that layout's id and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
