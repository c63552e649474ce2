/*
 * Gives typed access to a RecyclerView and two date texts inside the
 * row_confirmed_tutoring_date_layout layout, whose root is a LinearLayout. Inflation goes through
 * bind, which looks up the three ids in order and stops at the first absent one, throwing with
 * that id's resource name. The private constructor runs only after all three views are found.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class RowConfirmedTutoringDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored without an adapter or layout manager; whoever fills the row must set both before the
   * list shows any items.
   */
  @NonNull
  public final RecyclerView rowDateRvConfirmed;

  @NonNull
  public final TextView rowDateTvDateConfirmed;

  @NonNull
  public final TextView rowDateTvMonthConfirmed;

  private RowConfirmedTutoringDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rowDateRvConfirmed, @NonNull TextView rowDateTvDateConfirmed,
      @NonNull TextView rowDateTvMonthConfirmed) {
    this.rootView = rootView;
    this.rowDateRvConfirmed = rowDateRvConfirmed;
    this.rowDateTvDateConfirmed = rowDateTvDateConfirmed;
    this.rowDateTvMonthConfirmed = rowDateTvMonthConfirmed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConfirmedTutoringDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not built for any container; use the
    // three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConfirmedTutoringDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_confirmed_tutoring_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConfirmedTutoringDateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.row_date_rv_confirmed;
      RecyclerView rowDateRvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (rowDateRvConfirmed == null) {
        break missingId;
      }

      id = R.id.row_date_tv_date_confirmed;
      TextView rowDateTvDateConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (rowDateTvDateConfirmed == null) {
        break missingId;
      }

      // Example: if the RecyclerView and the date text exist but this month text is absent, id
      // stays on this id and the break skips the return, so the message names
      // row_date_tv_month_confirmed.
      id = R.id.row_date_tv_month_confirmed;
      TextView rowDateTvMonthConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (rowDateTvMonthConfirmed == null) {
        break missingId;
      }

      return new RowConfirmedTutoringDateLayoutBinding((LinearLayout) rootView, rowDateRvConfirmed,
          rowDateTvDateConfirmed, rowDateTvMonthConfirmed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
