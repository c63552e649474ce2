/*
 * Turns the fragment_fault_insertion layout, rooted in a NestedScrollView, into typed references
 * to a calendar, a recycler view and an error text view. The inflate methods build the tree and
 * forward its root to bind. bind resolves the three ids in order and returns a binding only when
 * all are found. If any is missing, bind throws a NullPointerException naming the first one
 * missing.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentFaultInsertionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Non-null once built, because bind breaks out before the constructor if R.id.calendar is not
   * found.
   */
  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final RecyclerView faultInsertionClassRecycler;

  @NonNull
  public final TextView tvError;

  private FragmentFaultInsertionBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendar, @NonNull RecyclerView faultInsertionClassRecycler,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.faultInsertionClassRecycler = faultInsertionClassRecycler;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaultInsertionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root is not added to any container, and the caller does that itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaultInsertionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the NestedScrollView root is returned and can be handed to bind.
    View root = inflater.inflate(R.layout.fragment_fault_insertion, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call fail on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaultInsertionBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.fault_insertion_class_recycler;
      RecyclerView faultInsertionClassRecycler = ViewBindings.findChildViewById(rootView, id);
      if (faultInsertionClassRecycler == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast accepts only a NestedScrollView root; any other root type throws
      // ClassCastException.
      return new FragmentFaultInsertionBinding((NestedScrollView) rootView, calendar,
          faultInsertionClassRecycler, tvError);
    }
    // If the calendar and the recycler are found but tv_error is not, id is R.id.tv_error and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
