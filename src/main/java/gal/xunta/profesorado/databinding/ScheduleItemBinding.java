/*
 * Wraps the schedule_item layout: a LinearLayout root, exposed both through getRoot() and as
 * scheduleItemLayout, and one TextView found by id. bind resolves the TextView and throws if it is
 * absent.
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

public final class ScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as the root, because bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final LinearLayout scheduleItemLayout;

  @NonNull
  public final TextView scheduleItemText;

  private ScheduleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scheduleItemLayout, @NonNull TextView scheduleItemText) {
    this.rootView = rootView;
    this.scheduleItemLayout = scheduleItemLayout;
    this.scheduleItemText = scheduleItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when requested, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout scheduleItemLayout = (LinearLayout) rootView;

    // The cast above runs before this lookup, so a non-LinearLayout root throws ClassCastException
    // even if schedule_item_text is present.
    int id;
    missingId: {
      id = R.id.schedule_item_text;
      TextView scheduleItemText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleItemText == null) {
        break missingId;
      }

      return new ScheduleItemBinding((LinearLayout) rootView, scheduleItemLayout,
          scheduleItemText);
    }
    // With a single lookup, id can only be R.id.schedule_item_text at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
