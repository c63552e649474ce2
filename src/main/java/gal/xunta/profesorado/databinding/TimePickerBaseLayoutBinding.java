/*
 * Binds the time_picker_base_layout layout: a LinearLayout root with four image buttons, six text
 * views for previous, current and next hour and minute values, and a separator text view. inflate
 * builds the tree and calls bind. bind looks up all eleven views by id in a fixed order and stops
 * at the first one that is absent. Otherwise it passes them with the root to the private
 * constructor. The class sets no listeners and holds no time logic; it only stores view
 * references.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class TimePickerBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDownHour;

  @NonNull
  public final ImageButton buttonDownMin;

  @NonNull
  public final ImageButton buttonUpHour;

  @NonNull
  public final ImageButton buttonUpMin;

  @NonNull
  public final TextView currentHour;

  @NonNull
  public final TextView currentMin;

  @NonNull
  public final TextView dobleDopSeparator;

  @NonNull
  public final TextView nextHour;

  @NonNull
  public final TextView nextMin;

  @NonNull
  public final TextView previousHour;

  @NonNull
  public final TextView previousMin;

  private TimePickerBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDownHour, @NonNull ImageButton buttonDownMin,
      @NonNull ImageButton buttonUpHour, @NonNull ImageButton buttonUpMin,
      @NonNull TextView currentHour, @NonNull TextView currentMin,
      @NonNull TextView dobleDopSeparator, @NonNull TextView nextHour, @NonNull TextView nextMin,
      @NonNull TextView previousHour, @NonNull TextView previousMin) {
    this.rootView = rootView;
    this.buttonDownHour = buttonDownHour;
    this.buttonDownMin = buttonDownMin;
    this.buttonUpHour = buttonUpHour;
    this.buttonUpMin = buttonUpMin;
    this.currentHour = currentHour;
    this.currentMin = currentMin;
    this.dobleDopSeparator = dobleDopSeparator;
    this.nextHour = nextHour;
    this.nextMin = nextMin;
    this.previousHour = previousHour;
    this.previousMin = previousMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's root, not the parent. Attaching, when
    // asked for, is the addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.time_picker_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerBaseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing only the first in the sequence
      // is reported. For example, with both current_hour and next_min absent, the message names
      // current_hour.
      id = R.id.button_down_hour;
      ImageButton buttonDownHour = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownHour == null) {
        break missingId;
      }

      id = R.id.button_down_min;
      ImageButton buttonDownMin = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownMin == null) {
        break missingId;
      }

      id = R.id.button_up_hour;
      ImageButton buttonUpHour = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpHour == null) {
        break missingId;
      }

      id = R.id.button_up_min;
      ImageButton buttonUpMin = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpMin == null) {
        break missingId;
      }

      id = R.id.current_hour;
      TextView currentHour = ViewBindings.findChildViewById(rootView, id);
      if (currentHour == null) {
        break missingId;
      }

      id = R.id.current_min;
      TextView currentMin = ViewBindings.findChildViewById(rootView, id);
      if (currentMin == null) {
        break missingId;
      }

      id = R.id.doble_dop_separator;
      TextView dobleDopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dobleDopSeparator == null) {
        break missingId;
      }

      id = R.id.next_hour;
      TextView nextHour = ViewBindings.findChildViewById(rootView, id);
      if (nextHour == null) {
        break missingId;
      }

      id = R.id.next_min;
      TextView nextMin = ViewBindings.findChildViewById(rootView, id);
      if (nextMin == null) {
        break missingId;
      }

      id = R.id.previous_hour;
      TextView previousHour = ViewBindings.findChildViewById(rootView, id);
      if (previousHour == null) {
        break missingId;
      }

      id = R.id.previous_min;
      TextView previousMin = ViewBindings.findChildViewById(rootView, id);
      if (previousMin == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new TimePickerBaseLayoutBinding((LinearLayout) rootView, buttonDownHour, buttonDownMin,
          buttonUpHour, buttonUpMin, currentHour, currentMin, dobleDopSeparator, nextHour, nextMin,
          previousHour, previousMin);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
