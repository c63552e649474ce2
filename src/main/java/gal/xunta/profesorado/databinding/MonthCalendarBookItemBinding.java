/*
 * Binds the book item layout, whose root is a CardView holding one TextView, to typed fields.
 * inflate builds the tree from the resource and passes its root to bind. bind finds the text view
 * by id or throws naming that id, and getRoot returns the card.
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

import gal.xunta.profesorado.R;

public final class MonthCalendarBookItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bookTv;

  private MonthCalendarBookItemBinding(@NonNull CardView rootView, @NonNull TextView bookTv) {
    this.rootView = rootView;
    this.bookTv = bookTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthCalendarBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthCalendarBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_calendar_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthCalendarBookItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.book_tv;
      TextView bookTv = ViewBindings.findChildViewById(rootView, id);
      if (bookTv == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a CardView, so bind
      // only suits views inflated from this layout.
      return new MonthCalendarBookItemBinding((CardView) rootView, bookTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the error message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
