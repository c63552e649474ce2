/*
 * Binds booking_table_cell, whose LinearLayout root is exposed both as the root and as llCell,
 * plus a separator LinearLayout and a TextView. Either inflate overload ends in bind. bind needs
 * only two lookups because llCell is the root itself.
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

public final class BookingTableCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken by cast, so bind never reports it missing.
   */
  @NonNull
  public final LinearLayout llCell;

  @NonNull
  public final LinearLayout separatorBackground;

  @NonNull
  public final TextView tvCell;

  private BookingTableCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCell,
      @NonNull LinearLayout separatorBackground, @NonNull TextView tvCell) {
    this.rootView = rootView;
    this.llCell = llCell;
    this.separatorBackground = separatorBackground;
    this.tvCell = tvCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is appended to parent's children. For example, three calls
    // on one row leave the three cells in call order.
    View root = inflater.inflate(R.layout.booking_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingTableCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    // Only separator_background and then tv_cell are looked up; if both are absent,
    // separator_background is the one named.
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // id is checked.
      LinearLayout llCell = (LinearLayout) rootView;

      id = R.id.separator_background;
      LinearLayout separatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (separatorBackground == null) {
        break missingId;
      }

      id = R.id.tv_cell;
      TextView tvCell = ViewBindings.findChildViewById(rootView, id);
      if (tvCell == null) {
        break missingId;
      }

      return new BookingTableCellBinding((LinearLayout) rootView, llCell, separatorBackground,
          tvCell);
    }
    // Runs only after a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
