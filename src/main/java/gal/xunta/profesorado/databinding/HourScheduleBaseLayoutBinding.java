/*
 * Binds the hour schedule layout, a NestedScrollView root that holds a ConstraintLayout and a
 * RecyclerView. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * both children by id in order and casts the root. If either child is missing, it throws a
 * NullPointerException naming the first missing id, and it throws ClassCastException if the root
 * is of another type.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class HourScheduleBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final RecyclerView hourScheduleRecycler;

  private HourScheduleBaseLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout baseLayout, @NonNull RecyclerView hourScheduleRecycler) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.hourScheduleRecycler = hourScheduleRecycler;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HourScheduleBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching. The parent only provides layout parameters, and attachToParent
   * triggers a manual addView, which needs a non-null parent.
   */
  @NonNull
  public static HourScheduleBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hour_schedule_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up base_layout and then hour_schedule_recycler. If base_layout is absent, the recycler
   * is never looked up and the error names base_layout.
   */
  @NonNull
  public static HourScheduleBaseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return, with id set to the lookup that failed.
    missingId: {
      id = R.id.base_layout;
      ConstraintLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.hour_schedule_recycler;
      RecyclerView hourScheduleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hourScheduleRecycler == null) {
        break missingId;
      }

      // The NestedScrollView cast requires the layout's top element to be of that type.
      return new HourScheduleBaseLayoutBinding((NestedScrollView) rootView, baseLayout, hourScheduleRecycler);
    }
    // Converts the failed id into a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
