/*
 * Binds the row_hour_schedule layout to a holder with its LinearLayout root, a separator view and
 * a time TextView. inflate creates the view tree and bind resolves both children by id, throwing
 * if either is absent.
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

public final class RowHourScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the hour_schedule_separator id satisfies the
   * lookup.
   */
  @NonNull
  public final View hourScheduleSeparator;

  @NonNull
  public final TextView hourScheduleTime;

  private RowHourScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull View hourScheduleSeparator, @NonNull TextView hourScheduleTime) {
    this.rootView = rootView;
    this.hourScheduleSeparator = hourScheduleSeparator;
    this.hourScheduleTime = hourScheduleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHourScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent to produce LayoutParams, and
    // the row is left unattached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHourScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_hour_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHourScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run separator first, then time; if both are absent the exception names only the
    // separator.
    missingId: {
      id = R.id.hour_schedule_separator;
      View hourScheduleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (hourScheduleSeparator == null) {
        break missingId;
      }

      id = R.id.hour_schedule_time;
      TextView hourScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (hourScheduleTime == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException after both children were found.
      return new RowHourScheduleBinding((LinearLayout) rootView, hourScheduleSeparator,
          hourScheduleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
