/*
 * Wraps the notification type row layout, whose root is itself an AppCompatRadioButton. inflate
 * builds it from the resource and hands the root to bind. bind casts that root and exposes it both
 * as rbNotificationType and through getRoot.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import gal.xunta.profesorado.R;

public final class NotificationTypeRowBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  @NonNull
  public final AppCompatRadioButton rbNotificationType;

  private NotificationTypeRowBinding(@NonNull AppCompatRadioButton rootView,
      @NonNull AppCompatRadioButton rbNotificationType) {
    this.rootView = rootView;
    this.rbNotificationType = rbNotificationType;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTypeRowBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is only an annotation. With no children to look up,
    // this is the only check before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The radio button is the root, so it is taken by cast and both fields refer to the same
    // object. A root of another type fails with a ClassCastException.
    AppCompatRadioButton rbNotificationType = (AppCompatRadioButton) rootView;

    return new NotificationTypeRowBinding((AppCompatRadioButton) rootView, rbNotificationType);
  }
}
