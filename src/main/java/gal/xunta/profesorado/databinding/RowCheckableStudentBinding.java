/*
 * Wraps the row_checkable_student layout in typed fields; its root LinearLayout itself serves as
 * the container field. The inflate overloads inflate the row and optionally attach it, then pass
 * it to bind. bind takes the container from the root and resolves three child ids in order,
 * throwing with the resource name of the first one missing.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class RowCheckableStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root; changes made
   * through either field affect one view.
   */
  @NonNull
  public final LinearLayout rowCheckableLayoutContainer;

  @NonNull
  public final ImageView rowCheckableLayoutIv;

  @NonNull
  public final View rowCheckableLayoutSeparator;

  @NonNull
  public final TextView rowCheckableLayoutTv;

  private RowCheckableStudentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowCheckableLayoutContainer, @NonNull ImageView rowCheckableLayoutIv,
      @NonNull View rowCheckableLayoutSeparator, @NonNull TextView rowCheckableLayoutTv) {
    this.rootView = rootView;
    this.rowCheckableLayoutContainer = rowCheckableLayoutContainer;
    this.rowCheckableLayoutIv = rowCheckableLayoutIv;
    this.rowCheckableLayoutSeparator = rowCheckableLayoutSeparator;
    this.rowCheckableLayoutTv = rowCheckableLayoutTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckableStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckableStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_checkable_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckableStudentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from rootView by a cast rather than a lookup, because findChildViewById searches
      // only below the root. A root that is not a LinearLayout throws ClassCastException here,
      // before any id is checked.
      LinearLayout rowCheckableLayoutContainer = (LinearLayout) rootView;

      id = R.id.row_checkable_layout_iv;
      ImageView rowCheckableLayoutIv = ViewBindings.findChildViewById(rootView, id);
      if (rowCheckableLayoutIv == null) {
        break missingId;
      }

      id = R.id.row_checkable_layout_separator;
      // Declared as plain View, so a view of any class with this id is accepted.
      View rowCheckableLayoutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rowCheckableLayoutSeparator == null) {
        break missingId;
      }

      id = R.id.row_checkable_layout_tv;
      TextView rowCheckableLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (rowCheckableLayoutTv == null) {
        break missingId;
      }

      return new RowCheckableStudentBinding((LinearLayout) rootView, rowCheckableLayoutContainer,
          rowCheckableLayoutIv, rowCheckableLayoutSeparator, rowCheckableLayoutTv);
    }
    // Reached only after a break. For example, if the image view was found but the separator was
    // not, id names the separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
