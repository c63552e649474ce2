/*
 * Binds alert_dialog_layout, a LinearLayout root whose accept and cancel controls are each a
 * LinearLayout paired with a separate label TextView, plus message and title TextViews and a
 * RelativeLayout title_container. Because LinearLayout has no setText, button labels are changed
 * through acceptTextAlert and cancelTextAlert. bind checks seven ids in field order and throws on
 * the first one absent. AlertDialogOnlyAcceptLayoutBinding uses six of the same ids and field
 * names, but has no titleContainer.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class AlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so it carries no text of its own; its label is the separate
   * acceptTextAlert view.
   */
  @NonNull
  public final LinearLayout acceptButtonAlert;

  @NonNull
  public final TextView acceptTextAlert;

  @NonNull
  public final LinearLayout cancelButtonAlert;

  @NonNull
  public final TextView cancelTextAlert;

  @NonNull
  public final TextView textAlert;

  @NonNull
  public final TextView titleAlert;

  /**
   * The one field with no counterpart in AlertDialogOnlyAcceptLayoutBinding, whose bind therefore
   * does not require title_container.
   */
  @NonNull
  public final RelativeLayout titleContainer;

  private AlertDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acceptButtonAlert, @NonNull TextView acceptTextAlert,
      @NonNull LinearLayout cancelButtonAlert, @NonNull TextView cancelTextAlert,
      @NonNull TextView textAlert, @NonNull TextView titleAlert,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.acceptButtonAlert = acceptButtonAlert;
    this.acceptTextAlert = acceptTextAlert;
    this.cancelButtonAlert = cancelButtonAlert;
    this.cancelTextAlert = cancelTextAlert;
    this.textAlert = textAlert;
    this.titleAlert = titleAlert;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches manually, so bind gets the layout root and not the
    // parent that LayoutInflater would hand back when attaching.
    View root = inflater.inflate(R.layout.alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    // The order is accept_button_alert, accept_text_alert, cancel_button_alert, cancel_text_alert,
    // text_alert, title_alert, title_container. For example, a layout missing only title_container
    // passes six lookups and then reports title_container.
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

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces only after every child id has been
      // found.
      return new AlertDialogLayoutBinding((LinearLayout) rootView, acceptButtonAlert, acceptTextAlert,
          cancelButtonAlert, cancelTextAlert, textAlert, titleAlert, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
