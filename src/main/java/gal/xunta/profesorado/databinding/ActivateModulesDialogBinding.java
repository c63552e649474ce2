/*
 * Wraps the activate_modules_dialog layout so callers reach its two buttons and two text views
 * through typed final fields. An instance comes from either inflate overload or from bind on a
 * view that is already inflated. Both inflate paths end in bind, which looks up each required
 * child by id, throws a NullPointerException naming the first id not found, and casts the root to
 * LinearLayout. Nothing else is stored, and the references never change after construction.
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

public final class ActivateModulesDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout only after all four children
   * are found, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activateDialogBtnActivate;

  @NonNull
  public final Button activateDialogBtnCancel;

  @NonNull
  public final TextView activateDialogTvMessage;

  @NonNull
  public final TextView activateDialogTvTitle;

  private ActivateModulesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button activateDialogBtnActivate, @NonNull Button activateDialogBtnCancel,
      @NonNull TextView activateDialogTvMessage, @NonNull TextView activateDialogTvTitle) {
    this.rootView = rootView;
    this.activateDialogBtnActivate = activateDialogBtnActivate;
    this.activateDialogBtnCancel = activateDialogBtnCancel;
    this.activateDialogTvMessage = activateDialogTvMessage;
    this.activateDialogTvTitle = activateDialogTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateModulesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateModulesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false every time and adds the root by hand afterwards.
    // LayoutInflater returns the parent instead of the layout root when it attaches, and bind must
    // receive the layout root.
    View root = inflater.inflate(R.layout.activate_modules_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateModulesDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    // Lookups run in field order. For example, if only the cancel button is absent, id still holds
    // activate_dialog_btn_cancel when the break fires, so the message names that view.
    missingId: {
      id = R.id.activate_dialog_btn_activate;
      Button activateDialogBtnActivate = ViewBindings.findChildViewById(rootView, id);
      if (activateDialogBtnActivate == null) {
        break missingId;
      }

      id = R.id.activate_dialog_btn_cancel;
      Button activateDialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (activateDialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.activate_dialog_tv_message;
      TextView activateDialogTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (activateDialogTvMessage == null) {
        break missingId;
      }

      id = R.id.activate_dialog_tv_title;
      TextView activateDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activateDialogTvTitle == null) {
        break missingId;
      }

      return new ActivateModulesDialogBinding((LinearLayout) rootView, activateDialogBtnActivate,
          activateDialogBtnCancel, activateDialogTvMessage, activateDialogTvTitle);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName turns the
    // numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
