/*
 * Exposes the row_subject layout's LinearLayout root, an ImageView and a TextView. Both inflate
 * overloads route to bind, which looks up the two children and throws if either is absent.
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

public final class RowSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up only; bind attaches no click listener to it.
   */
  @NonNull
  public final ImageView rowSubjectsIvClose;

  @NonNull
  public final TextView rowSubjectsTv;

  private RowSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rowSubjectsIvClose, @NonNull TextView rowSubjectsTv) {
    this.rootView = rootView;
    this.rowSubjectsIvClose = rowSubjectsIvClose;
    this.rowSubjectsTv = rowSubjectsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the row comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent; the manual addView below keeps the returned
    // view equal to the row root.
    View root = inflater.inflate(R.layout.row_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run close image first, then text; a missing image is reported even when the text
    // view is also missing.
    missingId: {
      id = R.id.row_subjects_iv_close;
      ImageView rowSubjectsIvClose = ViewBindings.findChildViewById(rootView, id);
      if (rowSubjectsIvClose == null) {
        break missingId;
      }

      id = R.id.row_subjects_tv;
      TextView rowSubjectsTv = ViewBindings.findChildViewById(rootView, id);
      if (rowSubjectsTv == null) {
        break missingId;
      }

      // The cast assumes the row_subject root is a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new RowSubjectBinding((LinearLayout) rootView, rowSubjectsIvClose, rowSubjectsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
