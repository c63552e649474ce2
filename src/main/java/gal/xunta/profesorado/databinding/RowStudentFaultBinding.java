/*
 * Binds the row_student_fault layout: a LinearLayout root holding a RelativeLayout, four
 * CheckBoxes and two TextViews, each found once by id. inflate builds the view tree and passes its
 * root to bind, which searches for the seven children in a fixed order and only then constructs
 * the holder, so every field is non-null once an instance exists.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class RowStudentFaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout classRl;

  /**
   * bind adds no listeners or grouping among the four CheckBoxes, so their checked states are
   * independent and start as the layout sets them.
   */
  @NonNull
  public final CheckBox cvAssistanceJustified;

  @NonNull
  public final CheckBox cvAssistanceNotJustified;

  @NonNull
  public final CheckBox cvPuntualityJustified;

  @NonNull
  public final CheckBox cvPuntualityNotJustified;

  @NonNull
  public final TextView studentClass;

  @NonNull
  public final TextView studentName;

  private RowStudentFaultBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout classRl,
      @NonNull CheckBox cvAssistanceJustified, @NonNull CheckBox cvAssistanceNotJustified,
      @NonNull CheckBox cvPuntualityJustified, @NonNull CheckBox cvPuntualityNotJustified,
      @NonNull TextView studentClass, @NonNull TextView studentName) {
    this.rootView = rootView;
    this.classRl = classRl;
    this.cvAssistanceJustified = cvAssistanceJustified;
    this.cvAssistanceNotJustified = cvAssistanceNotJustified;
    this.cvPuntualityJustified = cvPuntualityJustified;
    this.cvPuntualityNotJustified = cvPuntualityNotJustified;
    this.studentClass = studentClass;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, no attaching; the caller receives a detached row.
   */
  @NonNull
  public static RowStudentFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStudentFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row root as the return value, so bind always receives this layout's
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.row_student_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStudentFaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in sequence; the first null result breaks out, skipping the rest and the
    // constructor.
    missingId: {
      id = R.id.class_rl;
      RelativeLayout classRl = ViewBindings.findChildViewById(rootView, id);
      if (classRl == null) {
        break missingId;
      }

      id = R.id.cv_assistance_justified;
      CheckBox cvAssistanceJustified = ViewBindings.findChildViewById(rootView, id);
      if (cvAssistanceJustified == null) {
        break missingId;
      }

      id = R.id.cv_assistance_not_justified;
      CheckBox cvAssistanceNotJustified = ViewBindings.findChildViewById(rootView, id);
      if (cvAssistanceNotJustified == null) {
        break missingId;
      }

      id = R.id.cv_puntuality_justified;
      CheckBox cvPuntualityJustified = ViewBindings.findChildViewById(rootView, id);
      if (cvPuntualityJustified == null) {
        break missingId;
      }

      id = R.id.cv_puntuality_not_justified;
      CheckBox cvPuntualityNotJustified = ViewBindings.findChildViewById(rootView, id);
      if (cvPuntualityNotJustified == null) {
        break missingId;
      }

      id = R.id.student_class;
      TextView studentClass = ViewBindings.findChildViewById(rootView, id);
      if (studentClass == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      // rootView is cast only after all seven children were found, so a wrong root type shows up
      // as ClassCastException only when no child is missing.
      return new RowStudentFaultBinding((LinearLayout) rootView, classRl, cvAssistanceJustified,
          cvAssistanceNotJustified, cvPuntualityJustified, cvPuntualityNotJustified, studentClass,
          studentName);
    }
    // getResourceName turns the numeric id back into its resource name, for example the
    // student_name entry when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
