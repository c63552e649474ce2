/*
 * Gives typed access to the views of the fragment_clasroom_booking layout: a ConstraintLayout root
 * with filter and list containers, a center spinner, three mode buttons and a booking button. It
 * also holds an hour schedule, a month calendar, a separator and two RecyclerViews. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves all twelve children by
 * id and constructs the instance only when every lookup succeeds; otherwise it throws with the
 * first missing id's name. The list, day and month mode buttons and the three display views exist
 * side by side in the layout, so callers switching modes work on fields that are all present at
 * once.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.components.hourSchedule.HourScheduleView;
import gal.xunta.profesorado.components.monthCalendar.MonthCalendarView;

public final class FragmentClasroomBookingBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a different root type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bookingFiltersLayout;

  @NonNull
  public final LinearLayout bookingListLayout;

  /**
   * Typed as plain View because bind accepts whatever view carries this id, with no narrower class
   * required.
   */
  @NonNull
  public final View calendarSeparator;

  /**
   * Spinner the center choice is read from; its adapter and listener are set by whoever holds this
   * binding.
   */
  @NonNull
  public final AppCompatSpinner centerSpinner;

  @NonNull
  public final TextView dayModeButton;

  /**
   * Custom schedule view from the components package, found by id like any other child and never
   * null once bound.
   */
  @NonNull
  public final HourScheduleView hourScheduleView;

  @NonNull
  public final TextView listModeButton;

  @NonNull
  public final MonthCalendarView monthCalendar;

  @NonNull
  public final TextView monthModeButton;

  /**
   * Floating action button; like the mode buttons, its click handling is attached by the caller.
   */
  @NonNull
  public final FloatingActionButton newBookingButton;

  @NonNull
  public final RecyclerView rvBooking;

  /**
   * A RecyclerView, separate from rvBooking; each is found under its own id.
   */
  @NonNull
  public final RecyclerView singleLineCalendar;

  /**
   * Private; bind is the only caller and passes views it has already checked against null.
   */
  private FragmentClasroomBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bookingFiltersLayout, @NonNull LinearLayout bookingListLayout,
      @NonNull View calendarSeparator, @NonNull AppCompatSpinner centerSpinner,
      @NonNull TextView dayModeButton, @NonNull HourScheduleView hourScheduleView,
      @NonNull TextView listModeButton, @NonNull MonthCalendarView monthCalendar,
      @NonNull TextView monthModeButton, @NonNull FloatingActionButton newBookingButton,
      @NonNull RecyclerView rvBooking, @NonNull RecyclerView singleLineCalendar) {
    this.rootView = rootView;
    this.bookingFiltersLayout = bookingFiltersLayout;
    this.bookingListLayout = bookingListLayout;
    this.calendarSeparator = calendarSeparator;
    this.centerSpinner = centerSpinner;
    this.dayModeButton = dayModeButton;
    this.hourScheduleView = hourScheduleView;
    this.listModeButton = listModeButton;
    this.monthCalendar = monthCalendar;
    this.monthModeButton = monthModeButton;
    this.newBookingButton = newBookingButton;
    this.rvBooking = rvBooking;
    this.singleLineCalendar = singleLineCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClasroomBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClasroomBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned root is the ConstraintLayout and not parent; it
    // is added by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clasroom_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClasroomBookingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Lookups go in a fixed order: if both hour_schedule_view and rv_booking were missing,
    // hour_schedule_view would be the one named.
    missingId: {
      id = R.id.booking_filters_layout;
      LinearLayout bookingFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingFiltersLayout == null) {
        break missingId;
      }

      id = R.id.booking_list_layout;
      LinearLayout bookingListLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingListLayout == null) {
        break missingId;
      }

      id = R.id.calendar_separator;
      View calendarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (calendarSeparator == null) {
        break missingId;
      }

      id = R.id.center_spinner;
      AppCompatSpinner centerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (centerSpinner == null) {
        break missingId;
      }

      id = R.id.day_mode_button;
      TextView dayModeButton = ViewBindings.findChildViewById(rootView, id);
      if (dayModeButton == null) {
        break missingId;
      }

      id = R.id.hour_schedule_view;
      HourScheduleView hourScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (hourScheduleView == null) {
        break missingId;
      }

      id = R.id.list_mode_button;
      TextView listModeButton = ViewBindings.findChildViewById(rootView, id);
      if (listModeButton == null) {
        break missingId;
      }

      id = R.id.month_calendar;
      MonthCalendarView monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.month_mode_button;
      TextView monthModeButton = ViewBindings.findChildViewById(rootView, id);
      if (monthModeButton == null) {
        break missingId;
      }

      id = R.id.new_booking_button;
      // The target type comes from the variable, so a view with this id that is not a
      // FloatingActionButton throws ClassCastException here instead of being reported as missing.
      FloatingActionButton newBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (newBookingButton == null) {
        break missingId;
      }

      id = R.id.rv_booking;
      RecyclerView rvBooking = ViewBindings.findChildViewById(rootView, id);
      if (rvBooking == null) {
        break missingId;
      }

      id = R.id.single_line_calendar;
      RecyclerView singleLineCalendar = ViewBindings.findChildViewById(rootView, id);
      if (singleLineCalendar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the root cast is the last check that
      // can fail.
      return new FragmentClasroomBookingBinding((ConstraintLayout) rootView, bookingFiltersLayout,
          bookingListLayout, calendarSeparator, centerSpinner, dayModeButton, hourScheduleView,
          listModeButton, monthCalendar, monthModeButton, newBookingButton, rvBooking,
          singleLineCalendar);
    }
    // getResourceName maps the id left set by the failed check to a name such as one ending in
    // id/month_calendar, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
