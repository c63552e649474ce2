/*
 * Gives typed access to the row_session_layout views: a LinearLayout root, which is also exposed
 * as rowPendingLlContainer, and six TextViews found by id. Either inflate overload inflates the
 * layout, optionally adds it to a parent, and calls bind; bind resolves the six TextViews in order
 * and throws on the first absent one, so a constructed holder has every field set.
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

public final class RowSessionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot(); bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout rowPendingLlContainer;

  @NonNull
  public final TextView rowTpendingTvClass;

  @NonNull
  public final TextView rowTpendingTvDetail;

  @NonNull
  public final TextView rowTpendingTvHour;

  @NonNull
  public final TextView rowTpendingTvParent;

  @NonNull
  public final TextView rowTpendingTvRequested;

  @NonNull
  public final TextView rowTpendingTvStudent;

  private RowSessionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowPendingLlContainer, @NonNull TextView rowTpendingTvClass,
      @NonNull TextView rowTpendingTvDetail, @NonNull TextView rowTpendingTvHour,
      @NonNull TextView rowTpendingTvParent, @NonNull TextView rowTpendingTvRequested,
      @NonNull TextView rowTpendingTvStudent) {
    this.rootView = rootView;
    this.rowPendingLlContainer = rowPendingLlContainer;
    this.rowTpendingTvClass = rowTpendingTvClass;
    this.rowTpendingTvDetail = rowTpendingTvDetail;
    this.rowTpendingTvHour = rowTpendingTvHour;
    this.rowTpendingTvParent = rowTpendingTvParent;
    this.rowTpendingTvRequested = rowTpendingTvRequested;
    this.rowTpendingTvStudent = rowTpendingTvStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSessionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is not attached and layout_ attributes on its root are
    // not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here; the returned view is therefore the row's own root,
    // which bind requires, and attaching is a separate addView step.
    View root = inflater.inflate(R.layout.row_session_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSessionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout rowPendingLlContainer = (LinearLayout) rootView;

      // The six TextView lookups go class, detail, hour, parent, requested, student; if several
      // are missing the exception reports only the first in this order.
      id = R.id.row_tpending_tv_class;
      TextView rowTpendingTvClass = ViewBindings.findChildViewById(rootView, id);
      if (rowTpendingTvClass == null) {
        break missingId;
      }

      id = R.id.row_tpending_tv_detail;
      TextView rowTpendingTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rowTpendingTvDetail == null) {
        break missingId;
      }

      id = R.id.row_tpending_tv_hour;
      TextView rowTpendingTvHour = ViewBindings.findChildViewById(rootView, id);
      if (rowTpendingTvHour == null) {
        break missingId;
      }

      id = R.id.row_tpending_tv_parent;
      TextView rowTpendingTvParent = ViewBindings.findChildViewById(rootView, id);
      if (rowTpendingTvParent == null) {
        break missingId;
      }

      id = R.id.row_tpending_tv_requested;
      TextView rowTpendingTvRequested = ViewBindings.findChildViewById(rootView, id);
      if (rowTpendingTvRequested == null) {
        break missingId;
      }

      id = R.id.row_tpending_tv_student;
      TextView rowTpendingTvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rowTpendingTvStudent == null) {
        break missingId;
      }

      return new RowSessionLayoutBinding((LinearLayout) rootView, rowPendingLlContainer,
          rowTpendingTvClass, rowTpendingTvDetail, rowTpendingTvHour, rowTpendingTvParent,
          rowTpendingTvRequested, rowTpendingTvStudent);
    }
    // Example: with row_tpending_tv_hour and row_tpending_tv_student both absent, id is
    // R.id.row_tpending_tv_hour here and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
