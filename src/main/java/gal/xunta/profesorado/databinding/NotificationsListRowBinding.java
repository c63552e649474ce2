/*
 * Binds the notifications list row layout to typed fields: a LinearLayout root, an image, a
 * RelativeLayout, and three text views for date, text and title. inflate creates the tree from the
 * resource and gives its root to bind. bind resolves the children by id in field order and throws
 * a NullPointerException naming the first id not found. The container field and getRoot both
 * return the root, so changes made through either affect the same view.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class NotificationsListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is always the same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout warningsRowContainer;

  @NonNull
  public final ImageView warningsRowIv;

  @NonNull
  public final RelativeLayout warningsRowRl;

  @NonNull
  public final TextView warningsRowTvDate;

  @NonNull
  public final TextView warningsRowTvText;

  @NonNull
  public final TextView warningsRowTvTitle;

  private NotificationsListRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout warningsRowContainer, @NonNull ImageView warningsRowIv,
      @NonNull RelativeLayout warningsRowRl, @NonNull TextView warningsRowTvDate,
      @NonNull TextView warningsRowTvText, @NonNull TextView warningsRowTvTitle) {
    this.rootView = rootView;
    this.warningsRowContainer = warningsRowContainer;
    this.warningsRowIv = warningsRowIv;
    this.warningsRowRl = warningsRowRl;
    this.warningsRowTvDate = warningsRowTvDate;
    this.warningsRowTvText = warningsRowTvText;
    this.warningsRowTvTitle = warningsRowTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params match it, while attachToRoot false keeps
    // the inflated root as the return value handed to bind.
    View root = inflater.inflate(R.layout.notifications_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself, and child lookups do not match the root, so it is cast
      // before any id is set. A root that is not a LinearLayout throws a ClassCastException here,
      // before any lookup runs.
      LinearLayout warningsRowContainer = (LinearLayout) rootView;

      id = R.id.warnings_row_iv;
      ImageView warningsRowIv = ViewBindings.findChildViewById(rootView, id);
      if (warningsRowIv == null) {
        break missingId;
      }

      id = R.id.warnings_row_rl;
      RelativeLayout warningsRowRl = ViewBindings.findChildViewById(rootView, id);
      if (warningsRowRl == null) {
        break missingId;
      }

      id = R.id.warnings_row_tv_date;
      TextView warningsRowTvDate = ViewBindings.findChildViewById(rootView, id);
      if (warningsRowTvDate == null) {
        break missingId;
      }

      id = R.id.warnings_row_tv_text;
      TextView warningsRowTvText = ViewBindings.findChildViewById(rootView, id);
      if (warningsRowTvText == null) {
        break missingId;
      }

      id = R.id.warnings_row_tv_title;
      TextView warningsRowTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningsRowTvTitle == null) {
        break missingId;
      }

      return new NotificationsListRowBinding((LinearLayout) rootView, warningsRowContainer,
          warningsRowIv, warningsRowRl, warningsRowTvDate, warningsRowTvText, warningsRowTvTitle);
    }
    // id holds the last id assigned before the break. With the image missing, it names
    // warnings_row_iv even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
