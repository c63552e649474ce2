/*
 * Binds the row_filter_student layout, a LinearLayout root holding one RadioButton. inflate
 * creates the tree and calls bind, which looks the button up by id and fails with a
 * NullPointerException naming that id if it is absent.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

@SuppressWarnings("all")
public final class RowFilterStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rowFilterStudentRb;

  private RowFilterStudentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rowFilterStudentRb) {
    this.rootView = rootView;
    this.rowFilterStudentRb = rowFilterStudentRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_filter_student, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterStudentBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block; the id is written out again in the error path
    // instead of being carried in a variable.
    RadioButton rowFilterStudentRb = ViewBindings.findChildViewById(rootView,
        R.id.row_filter_student_rb);
    if (rowFilterStudentRb == null) {
      String missingId = rootView.getResources().getResourceName(R.id.row_filter_student_rb);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the bound root is not a LinearLayout.
    return new RowFilterStudentBinding((LinearLayout) rootView, rowFilterStudentRb);
  }
}
