/*
 * Exposes the row_month_day_booking layout's LinearLayout root plus a RecyclerView, a
 * ConstraintLayout and a TextView found inside it. bind is the single place views are resolved;
 * both inflate overloads inflate the layout detached and pass the root to it, so every path shares
 * the same missing-view check.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class RowMonthDayBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found by id here; bind sets no adapter or layout manager on it, so it shows nothing until
   * a caller supplies them.
   */
  @NonNull
  public final RecyclerView bookRv;

  @NonNull
  public final ConstraintLayout monthDateBackground;

  @NonNull
  public final TextView monthDateNumberTv;

  private RowMonthDayBookingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bookRv,
      @NonNull ConstraintLayout monthDateBackground, @NonNull TextView monthDateNumberTv) {
    this.rootView = rootView;
    this.bookRv = bookRv;
    this.monthDateBackground = monthDateBackground;
    this.monthDateNumberTv = monthDateNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMonthDayBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMonthDayBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root, which bind needs
    // for its cast and child searches.
    View root = inflater.inflate(R.layout.row_month_day_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMonthDayBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.book_rv;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own id never matches.
      RecyclerView bookRv = ViewBindings.findChildViewById(rootView, id);
      if (bookRv == null) {
        break missingId;
      }

      id = R.id.month_date_background;
      ConstraintLayout monthDateBackground = ViewBindings.findChildViewById(rootView, id);
      if (monthDateBackground == null) {
        break missingId;
      }

      id = R.id.month_date_number_tv;
      TextView monthDateNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (monthDateNumberTv == null) {
        break missingId;
      }

      return new RowMonthDayBookingBinding((LinearLayout) rootView, bookRv, monthDateBackground,
          monthDateNumberTv);
    }
    // Reached only through a break, so id names the first of book_rv, month_date_background and
    // month_date_number_tv that was absent, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
