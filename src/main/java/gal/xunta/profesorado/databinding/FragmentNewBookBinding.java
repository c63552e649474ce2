/*
 * Binds the fragment_new_book layout, whose root is a ConstraintLayout, to three typed fields: a
 * TableView, a spinner and a RecyclerView. The inflate overloads inflate the layout and hand the
 * root to bind, which checks each id in turn and throws naming the first one that is missing.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;

import gal.xunta.profesorado.R;

public final class FragmentNewBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TableView comes from the com.evrencoskun.tableview library rather than the platform; bind
   * finds it by id like the other two views.
   */
  @NonNull
  public final TableView bookingTable;

  @NonNull
  public final AppCompatSpinner centerSpinner;

  @NonNull
  public final RecyclerView singleLineCalendar;

  private FragmentNewBookBinding(@NonNull ConstraintLayout rootView, @NonNull TableView bookingTable,
      @NonNull AppCompatSpinner centerSpinner, @NonNull RecyclerView singleLineCalendar) {
    this.rootView = rootView;
    this.bookingTable = bookingTable;
    this.centerSpinner = centerSpinner;
    this.singleLineCalendar = singleLineCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects.
    // Attaching happens afterwards and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_new_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves the missing one in id for the error
    // message below.
    missingId: {
      id = R.id.booking_table;
      TableView bookingTable = ViewBindings.findChildViewById(rootView, id);
      if (bookingTable == null) {
        break missingId;
      }

      id = R.id.center_spinner;
      AppCompatSpinner centerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (centerSpinner == null) {
        break missingId;
      }

      id = R.id.single_line_calendar;
      RecyclerView singleLineCalendar = ViewBindings.findChildViewById(rootView, id);
      if (singleLineCalendar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, even when all three children
      // were found.
      return new FragmentNewBookBinding((ConstraintLayout) rootView, bookingTable, centerSpinner,
          singleLineCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
