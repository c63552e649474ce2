/*
 * Inflates the clasroom_booking_dialog layout, or wraps an inflated copy, and keeps final
 * references to its CardView root, a CardView book button, a TextView close control and a
 * MaterialCalendarView. Both inflate overloads end in bind, which finds the three children by id
 * in order and throws on the first one that is absent. Instances exist only through bind.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import gal.xunta.profesorado.R;

public final class ClasroomBookingDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView bookButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final MaterialCalendarView newClasroomBookingCalendar;

  private ClasroomBookingDialogBinding(@NonNull CardView rootView, @NonNull CardView bookButton,
      @NonNull TextView closeButton, @NonNull MaterialCalendarView newClasroomBookingCalendar) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.closeButton = closeButton;
    this.newClasroomBookingCalendar = newClasroomBookingCalendar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClasroomBookingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClasroomBookingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. The attach is done by hand below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.clasroom_booking_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClasroomBookingDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.book_button;
      // The generic lookup is cast to CardView on assignment, so a view with this id but of
      // another class throws ClassCastException.
      CardView bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.new_clasroom_booking_calendar;
      MaterialCalendarView newClasroomBookingCalendar = ViewBindings.findChildViewById(rootView, id);
      if (newClasroomBookingCalendar == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a CardView. This runs only
      // after all three lookups succeed.
      return new ClasroomBookingDialogBinding((CardView) rootView, bookButton, closeButton,
          newClasroomBookingCalendar);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
