/*
 * Wraps the month calendar item layout, whose whole content is a single GridView root with no
 * child lookups. inflate builds it from the resource, and bind only checks and casts the root that
 * getRoot returns.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gal.xunta.profesorado.R;

public final class MonthCalendarItemBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private MonthCalendarItemBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthCalendarItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null argument into an
    // immediate NullPointerException labelled with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MonthCalendarItemBinding((GridView) rootView);
  }
}
