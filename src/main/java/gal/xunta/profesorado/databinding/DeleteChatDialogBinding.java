/*
 * Inflates the delete_chat_dialog layout, or wraps an inflated copy, and keeps final references to
 * its LinearLayout root, two Buttons and two TextViews. Both inflate overloads end in bind, which
 * finds the four children by id in order and throws a NullPointerException naming the first one
 * that is absent. The class sets no text and attaches no listeners.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class DeleteChatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButtonAlertChat;

  @NonNull
  public final Button cancelButtonAlertChat;

  @NonNull
  public final TextView textAlert;

  @NonNull
  public final TextView titleAlertChat;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private DeleteChatDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptButtonAlertChat, @NonNull Button cancelButtonAlertChat,
      @NonNull TextView textAlert, @NonNull TextView titleAlertChat) {
    this.rootView = rootView;
    this.acceptButtonAlertChat = acceptButtonAlertChat;
    this.cancelButtonAlertChat = cancelButtonAlertChat;
    this.textAlert = textAlert;
    this.titleAlertChat = titleAlertChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A true attachToParent adds the root afterwards and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.delete_chat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteChatDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order accept, cancel, text, title. The first one missing stops the
      // rest, and its id survives for the message.
      id = R.id.accept_button_alert_chat;
      // Assignment casts the found view to Button, so an id bound to a plain TextView throws
      // ClassCastException here.
      Button acceptButtonAlertChat = ViewBindings.findChildViewById(rootView, id);
      if (acceptButtonAlertChat == null) {
        break missingId;
      }

      id = R.id.cancel_button_alert_chat;
      Button cancelButtonAlertChat = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonAlertChat == null) {
        break missingId;
      }

      id = R.id.text_alert;
      TextView textAlert = ViewBindings.findChildViewById(rootView, id);
      if (textAlert == null) {
        break missingId;
      }

      id = R.id.title_alert_chat;
      TextView titleAlertChat = ViewBindings.findChildViewById(rootView, id);
      if (titleAlertChat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DeleteChatDialogBinding((LinearLayout) rootView, acceptButtonAlertChat,
          cancelButtonAlertChat, textAlert, titleAlertChat);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
