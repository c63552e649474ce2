/*
 * Binds the top_sheet_dialog_notifications layout: a ScrollView root containing one RecyclerView
 * found by id. inflate builds the tree, and bind checks that the RecyclerView is present before
 * wrapping both.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class TopSheetDialogNotificationsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView rvNotificationTypes;

  private TopSheetDialogNotificationsBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView rvNotificationTypes) {
    this.rootView = rootView;
    this.rvNotificationTypes = rvNotificationTypes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSheetDialogNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSheetDialogNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. addView below attaches the view when asked,
    // and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.top_sheet_dialog_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSheetDialogNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_notification_types;
      RecyclerView rvNotificationTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationTypes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new TopSheetDialogNotificationsBinding((ScrollView) rootView, rvNotificationTypes);
    }
    // Reached only when rv_notification_types is not under the root; the message gives that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
