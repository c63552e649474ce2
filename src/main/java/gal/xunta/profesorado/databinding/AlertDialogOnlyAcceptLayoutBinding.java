/*
 * Binds alert_dialog_only_accept_layout: a LinearLayout root with two LinearLayout buttons, their
 * two label TextViews, and message and title TextViews. Despite the layout name, bind still
 * requires cancel_button_alert and cancel_text_alert, so the layout must contain those ids or
 * binding throws. The field names match those in AlertDialogLayoutBinding, minus titleContainer.
 * Both inflate overloads end in bind, which resolves ids in field order.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class AlertDialogOnlyAcceptLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout acceptButtonAlert;

  @NonNull
  public final TextView acceptTextAlert;

  /**
   * bind requires this view even in this layout; a layout without cancel_button_alert fails to
   * bind with its name in the message.
   */
  @NonNull
  public final LinearLayout cancelButtonAlert;

  @NonNull
  public final TextView cancelTextAlert;

  @NonNull
  public final TextView textAlert;

  @NonNull
  public final TextView titleAlert;

  private AlertDialogOnlyAcceptLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptButtonAlert, @NonNull TextView acceptTextAlert,
      @NonNull LinearLayout cancelButtonAlert, @NonNull TextView cancelTextAlert,
      @NonNull TextView textAlert, @NonNull TextView titleAlert) {
    this.rootView = rootView;
    this.acceptButtonAlert = acceptButtonAlert;
    this.acceptTextAlert = acceptTextAlert;
    this.cancelButtonAlert = cancelButtonAlert;
    this.cancelTextAlert = cancelTextAlert;
    this.textAlert = textAlert;
    this.titleAlert = titleAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogOnlyAcceptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogOnlyAcceptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater derive the root's LayoutParams
    // from that parent before the optional addView.
    View root = inflater.inflate(R.layout.alert_dialog_only_accept_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogOnlyAcceptLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    // Six ids are checked: accept_button_alert, accept_text_alert, cancel_button_alert,
    // cancel_text_alert, text_alert, title_alert. title_container is never looked up, so its
    // presence in the layout does not matter here.
    missingId: {
      id = R.id.accept_button_alert;
      LinearLayout acceptButtonAlert = ViewBindings.findChildViewById(rootView, id);
      if (acceptButtonAlert == null) {
        break missingId;
      }

      id = R.id.accept_text_alert;
      TextView acceptTextAlert = ViewBindings.findChildViewById(rootView, id);
      if (acceptTextAlert == null) {
        break missingId;
      }

      id = R.id.cancel_button_alert;
      LinearLayout cancelButtonAlert = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonAlert == null) {
        break missingId;
      }

      id = R.id.cancel_text_alert;
      TextView cancelTextAlert = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextAlert == null) {
        break missingId;
      }

      id = R.id.text_alert;
      TextView textAlert = ViewBindings.findChildViewById(rootView, id);
      if (textAlert == null) {
        break missingId;
      }

      id = R.id.title_alert;
      TextView titleAlert = ViewBindings.findChildViewById(rootView, id);
      if (titleAlert == null) {
        break missingId;
      }

      // Only after all six lookups succeed is the root cast to LinearLayout and wrapped; a root of
      // another type throws ClassCastException here.
      return new AlertDialogOnlyAcceptLayoutBinding((LinearLayout) rootView, acceptButtonAlert,
          acceptTextAlert, cancelButtonAlert, cancelTextAlert, textAlert, titleAlert);
    }
    // id still holds the lookup that just failed, since each assignment to id precedes its own
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
