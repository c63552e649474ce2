/*
 * Gives typed access to the views of the fragment_book_duration layout: the book and cancel
 * buttons, the classroom and time text views, one date picker and two time pickers. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up every child by id and
 * hands them to the private constructor, and it can also be called on a view already inflated from
 * this layout. Every field is set once and none is null, because bind throws before construction
 * if any lookup fails.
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
import gal.xunta.profesorado.components.CustomDatePicker;
import gal.xunta.profesorado.components.CustomTimePicker;

public final class FragmentBookDurationBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView classroomNameTv;

  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final CustomDatePicker datePicker;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout endTimeLl;

  @NonNull
  public final CustomTimePicker endTimePicker;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout startTimeLl;

  @NonNull
  public final CustomTimePicker startTimePicker;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView timeDurationTv;

  @NonNull
  public final TextView timeScheduleTv;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private FragmentBookDurationBinding(@NonNull LinearLayout rootView, @NonNull TextView bookButton,
      @NonNull TextView cancelButton, @NonNull TextView classroomNameTv,
      @NonNull LinearLayout dateLl, @NonNull CustomDatePicker datePicker,
      @NonNull TextView dateTv, @NonNull LinearLayout endTimeLl,
      @NonNull CustomTimePicker endTimePicker, @NonNull TextView endTimeTv,
      @NonNull LinearLayout startTimeLl, @NonNull CustomTimePicker startTimePicker,
      @NonNull TextView startTimeTv, @NonNull TextView timeDurationTv,
      @NonNull TextView timeScheduleTv) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.cancelButton = cancelButton;
    this.classroomNameTv = classroomNameTv;
    this.dateLl = dateLl;
    this.datePicker = datePicker;
    this.dateTv = dateTv;
    this.endTimeLl = endTimeLl;
    this.endTimePicker = endTimePicker;
    this.endTimeTv = endTimeTv;
    this.startTimeLl = startTimeLl;
    this.startTimePicker = startTimePicker;
    this.startTimeTv = startTimeTv;
    this.timeDurationTv = timeDurationTv;
    this.timeScheduleTv = timeScheduleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, for callers to attach or show as the screen's
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentBookDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflate would otherwise return the
    // parent instead of this layout's own root; passing the parent still lets its layout params
    // apply to the root. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_book_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDurationBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Lookups run in a fixed order, so the id reported is the first missing one in that order: if
    // both date_picker and end_time_tv were absent, the message would name date_picker.
    missingId: {
      id = R.id.book_button;
      TextView bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.classroom_name_tv;
      TextView classroomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomNameTv == null) {
        break missingId;
      }

      id = R.id.date_ll;
      LinearLayout dateLl = ViewBindings.findChildViewById(rootView, id);
      if (dateLl == null) {
        break missingId;
      }

      id = R.id.date_picker;
      CustomDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.end_time_ll;
      LinearLayout endTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLl == null) {
        break missingId;
      }

      id = R.id.end_time_picker;
      CustomTimePicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.start_time_ll;
      LinearLayout startTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLl == null) {
        break missingId;
      }

      id = R.id.start_time_picker;
      CustomTimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.time_duration_tv;
      TextView timeDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationTv == null) {
        break missingId;
      }

      id = R.id.time_schedule_tv;
      TextView timeScheduleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeScheduleTv == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's LinearLayout root; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentBookDurationBinding((LinearLayout) rootView, bookButton, cancelButton,
          classroomNameTv, dateLl, datePicker, dateTv, endTimeLl, endTimePicker, endTimeTv,
          startTimeLl, startTimePicker, startTimeTv, timeDurationTv, timeScheduleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing date
    // picker gives a message ending in id/date_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
