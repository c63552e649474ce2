/*
 * Inflates the date_picker_base_layout layout, or wraps an inflated copy, and keeps final
 * references to a LinearLayout root, six ImageButtons and nine TextViews, named for day, month and
 * year. The class sets no text and attaches no listeners; it only holds the references. Both
 * inflate overloads end in bind, which finds all fifteen views by id, buttons first, and throws on
 * the first one that is absent. The private constructor makes bind the only way to get an
 * instance.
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

public final class DatePickerBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor and never null once bind has returned.
   */
  @NonNull
  public final ImageButton buttonDownDay;

  @NonNull
  public final ImageButton buttonDownMonth;

  @NonNull
  public final ImageButton buttonDownYear;

  @NonNull
  public final ImageButton buttonUpDay;

  @NonNull
  public final ImageButton buttonUpMonth;

  @NonNull
  public final ImageButton buttonUpYear;

  @NonNull
  public final TextView currentDay;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final TextView currentYear;

  @NonNull
  public final TextView nextDay;

  @NonNull
  public final TextView nextMonth;

  @NonNull
  public final TextView nextYear;

  @NonNull
  public final TextView previousDay;

  @NonNull
  public final TextView previousMonth;

  @NonNull
  public final TextView previousYear;

  /**
   * Reached only from bind, so each argument comes from a successful lookup.
   */
  private DatePickerBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDownDay, @NonNull ImageButton buttonDownMonth,
      @NonNull ImageButton buttonDownYear, @NonNull ImageButton buttonUpDay,
      @NonNull ImageButton buttonUpMonth, @NonNull ImageButton buttonUpYear,
      @NonNull TextView currentDay, @NonNull TextView currentMonth, @NonNull TextView currentYear,
      @NonNull TextView nextDay, @NonNull TextView nextMonth, @NonNull TextView nextYear,
      @NonNull TextView previousDay, @NonNull TextView previousMonth, @NonNull TextView previousYear) {
    this.rootView = rootView;
    this.buttonDownDay = buttonDownDay;
    this.buttonDownMonth = buttonDownMonth;
    this.buttonDownYear = buttonDownYear;
    this.buttonUpDay = buttonUpDay;
    this.buttonUpMonth = buttonUpMonth;
    this.buttonUpYear = buttonUpYear;
    this.currentDay = currentDay;
    this.currentMonth = currentMonth;
    this.currentYear = currentYear;
    this.nextDay = nextDay;
    this.nextMonth = nextMonth;
    this.nextYear = nextYear;
    this.previousDay = previousDay;
    this.previousMonth = previousMonth;
    this.previousYear = previousYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params and left
    // detached. Use the three-argument form to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, but attachToRoot is false. When attachToParent is true
    // the root is added below, and parent must then be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.date_picker_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than parent, so the lookups stay inside this picker.
    return bind(root);
  }

  @NonNull
  public static DatePickerBaseLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order: down buttons, up buttons, then current, next and previous
      // labels. If two views are absent, the error names the earlier one, for example
      // button_down_month before previous_year.
      id = R.id.button_down_day;
      // The returned view is cast to ImageButton on assignment, so a view with this id but of
      // another class throws ClassCastException.
      ImageButton buttonDownDay = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownDay == null) {
        break missingId;
      }

      id = R.id.button_down_month;
      ImageButton buttonDownMonth = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownMonth == null) {
        break missingId;
      }

      id = R.id.button_down_year;
      ImageButton buttonDownYear = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownYear == null) {
        break missingId;
      }

      id = R.id.button_up_day;
      ImageButton buttonUpDay = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpDay == null) {
        break missingId;
      }

      id = R.id.button_up_month;
      ImageButton buttonUpMonth = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpMonth == null) {
        break missingId;
      }

      id = R.id.button_up_year;
      ImageButton buttonUpYear = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpYear == null) {
        break missingId;
      }

      // From here the lookups expect TextView. A Button would pass, since it extends TextView, but
      // an ImageButton would not.
      id = R.id.current_day;
      TextView currentDay = ViewBindings.findChildViewById(rootView, id);
      if (currentDay == null) {
        break missingId;
      }

      id = R.id.current_month;
      TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.current_year;
      TextView currentYear = ViewBindings.findChildViewById(rootView, id);
      if (currentYear == null) {
        break missingId;
      }

      id = R.id.next_day;
      TextView nextDay = ViewBindings.findChildViewById(rootView, id);
      if (nextDay == null) {
        break missingId;
      }

      id = R.id.next_month;
      TextView nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.next_year;
      TextView nextYear = ViewBindings.findChildViewById(rootView, id);
      if (nextYear == null) {
        break missingId;
      }

      id = R.id.previous_day;
      TextView previousDay = ViewBindings.findChildViewById(rootView, id);
      if (previousDay == null) {
        break missingId;
      }

      id = R.id.previous_month;
      TextView previousMonth = ViewBindings.findChildViewById(rootView, id);
      if (previousMonth == null) {
        break missingId;
      }

      id = R.id.previous_year;
      TextView previousYear = ViewBindings.findChildViewById(rootView, id);
      if (previousYear == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DatePickerBaseLayoutBinding((LinearLayout) rootView, buttonDownDay,
          buttonDownMonth, buttonDownYear, buttonUpDay, buttonUpMonth, buttonUpYear, currentDay,
          currentMonth, currentYear, nextDay, nextMonth, nextYear, previousDay, previousMonth,
          previousYear);
    }
    // id still holds the failed lookup, so the message names exactly one view even when several
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
