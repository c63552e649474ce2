/*
 * Binds the month calendar base layout, a LinearLayout root holding a RecyclerView and a GridView,
 * to typed fields. The inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind looks up each child by id and either builds the instance or throws a
 * NullPointerException naming the first id it did not find.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class MonthCalendarBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView monthDayNumberRecycler;

  @NonNull
  public final GridView monthDayTextGrid;

  private MonthCalendarBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView monthDayNumberRecycler, @NonNull GridView monthDayTextGrid) {
    this.rootView = rootView;
    this.monthDayNumberRecycler = monthDayNumberRecycler;
    this.monthDayTextGrid = monthDayTextGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthCalendarBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthCalendarBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, so
    // bind receives the right view. The parent is still passed so the root's layout params are
    // built for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.month_calendar_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthCalendarBaseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are absent the recycler's id is the one
      // reported.
      id = R.id.month_day_number_recycler;
      RecyclerView monthDayNumberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (monthDayNumberRecycler == null) {
        break missingId;
      }

      id = R.id.month_day_text_grid;
      GridView monthDayTextGrid = ViewBindings.findChildViewById(rootView, id);
      if (monthDayTextGrid == null) {
        break missingId;
      }

      return new MonthCalendarBaseLayoutBinding((LinearLayout) rootView, monthDayNumberRecycler,
          monthDayTextGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
