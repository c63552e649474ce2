/*
 * Holds typed references to the row_course layout: its LinearLayout root, an ImageView and a
 * TextView. inflate builds the tree from the layout resource and delegates to bind. bind looks
 * both children up by id once and fails with a NullPointerException naming the first absent one.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

@SuppressWarnings("all")
public final class RowCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowCoursesIvClose;

  @NonNull
  public final TextView rowCoursesTv;

  private RowCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView rowCoursesIvClose,
      @NonNull TextView rowCoursesTv) {
    this.rootView = rootView;
    this.rowCoursesIvClose = rowCoursesIvClose;
    this.rowCoursesTv = rowCoursesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself rather than parent; attachment,
    // if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.row_course, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The close icon is looked up before the text, so if both ids are missing the exception names
    // row_courses_iv_close.
    missingId: {
      id = R.id.row_courses_iv_close;
      ImageView rowCoursesIvClose = ViewBindings.findChildViewById(rootView, id);
      if (rowCoursesIvClose == null) {
        break missingId;
      }

      id = R.id.row_courses_tv;
      TextView rowCoursesTv = ViewBindings.findChildViewById(rootView, id);
      if (rowCoursesTv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound view is not a LinearLayout.
      return new RowCourseBinding((LinearLayout) rootView, rowCoursesIvClose, rowCoursesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
