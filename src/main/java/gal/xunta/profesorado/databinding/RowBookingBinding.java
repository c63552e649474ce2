/*
 * Binds the booking row layout, a LinearLayout root with three text views for duration, time and
 * classroom name, to typed fields. inflate builds it from the resource and passes the root to
 * bind. bind looks the text views up by id in field order and throws, naming the first one
 * missing. bookLl is the root itself, so it and getRoot return the same view.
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

public final class RowBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookDuration;

  @NonNull
  public final LinearLayout bookLl;

  @NonNull
  public final TextView bookTime;

  @NonNull
  public final TextView clasroomName;

  private RowBookingBinding(@NonNull LinearLayout rootView, @NonNull TextView bookDuration,
      @NonNull LinearLayout bookLl, @NonNull TextView bookTime, @NonNull TextView clasroomName) {
    this.rootView = rootView;
    this.bookDuration = bookDuration;
    this.bookLl = bookLl;
    this.bookTime = bookTime;
    this.clasroomName = clasroomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only ever sees the inflated root, so an attached root and a detached root are bound the
    // same way.
    return bind(root);
  }

  @NonNull
  public static RowBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.book_duration;
      TextView bookDuration = ViewBindings.findChildViewById(rootView, id);
      if (bookDuration == null) {
        break missingId;
      }

      // This is cast between the duration and time lookups because it is the root, not a child. A
      // missing duration view has already left the block before this cast runs.
      LinearLayout bookLl = (LinearLayout) rootView;

      id = R.id.book_time;
      TextView bookTime = ViewBindings.findChildViewById(rootView, id);
      if (bookTime == null) {
        break missingId;
      }

      id = R.id.clasroom_name;
      TextView clasroomName = ViewBindings.findChildViewById(rootView, id);
      if (clasroomName == null) {
        break missingId;
      }

      return new RowBookingBinding((LinearLayout) rootView, bookDuration, bookLl, bookTime,
          clasroomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
