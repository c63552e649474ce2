/*
 * Turns the fragment_fault_insertion_detail layout, rooted in a LinearLayout, into typed
 * references to a relative layout, a recycler view and five text views. Either inflate method
 * creates the tree and passes its root to bind. bind resolves the seven ids in a fixed sequence
 * and builds the binding only when each lookup has returned a view. The first id with no view ends
 * bind with a NullPointerException carrying that id's resource name, so no field of a returned
 * binding is null.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentFaultInsertionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final RelativeLayout classRl;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateSeparator;

  @NonNull
  public final TextView rowDayTvClass;

  @NonNull
  public final RecyclerView rvStudent;

  @NonNull
  public final TextView timeRange;

  /**
   * Only stores the references; private so that bind, which checks each one for null first, is the
   * only way to get an instance.
   */
  private FragmentFaultInsertionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView className, @NonNull RelativeLayout classRl, @NonNull TextView date,
      @NonNull TextView dateSeparator, @NonNull TextView rowDayTvClass,
      @NonNull RecyclerView rvStudent, @NonNull TextView timeRange) {
    this.rootView = rootView;
    this.className = className;
    this.classRl = classRl;
    this.date = date;
    this.dateSeparator = dateSeparator;
    this.rowDayTvClass = rowDayTvClass;
    this.rvStudent = rvStudent;
    this.timeRange = timeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaultInsertionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so getRoot() has to be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaultInsertionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; attachToRoot false keeps the
    // returned view the layout root. Attaching is done afterwards, and with attachToParent true
    // parent must be non-null or addView fails on null.
    View root = inflater.inflate(R.layout.fragment_fault_insertion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaultInsertionDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id in id so the failure path below can name it; moving a
      // lookup changes which missing view gets reported when several are absent.
      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_rl;
      RelativeLayout classRl = ViewBindings.findChildViewById(rootView, id);
      if (classRl == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_separator;
      TextView dateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dateSeparator == null) {
        break missingId;
      }

      id = R.id.row_day_tv_class;
      TextView rowDayTvClass = ViewBindings.findChildViewById(rootView, id);
      if (rowDayTvClass == null) {
        break missingId;
      }

      id = R.id.rv_student;
      RecyclerView rvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudent == null) {
        break missingId;
      }

      id = R.id.time_range;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      // All seven views were found; the root must be a LinearLayout for this cast to succeed,
      // otherwise ClassCastException is thrown.
      return new FragmentFaultInsertionDetailBinding((LinearLayout) rootView, className, classRl,
          date, dateSeparator, rowDayTvClass, rvStudent, timeRange);
    }
    // Reports only the first failure. For example, if date_separator and time_range are both
    // absent, the lookup order stops at date_separator, so the message names it and time_range is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
