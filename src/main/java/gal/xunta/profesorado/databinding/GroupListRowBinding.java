/*
 * Binds a list row layout that consists of a single TextView, which is both the root and the only
 * bound view. bind does no id lookup. It casts the given root, so the root must itself be a
 * TextView. The two inflate overloads inflate the row and hand it to bind.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gal.xunta.profesorado.R;

public final class GroupListRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rowGrouplistTvGroup;

  private GroupListRowBinding(@NonNull TextView rootView,
      @NonNull TextView rowGrouplistTvGroup) {
    this.rootView = rootView;
    this.rowGrouplistTvGroup = rowGrouplistTvGroup;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static GroupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is the group TextView, so no child search is needed.
   */
  @NonNull
  public static GroupListRowBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so an explicit check turns a null
    // argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This field and rootView refer to the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView rowGrouplistTvGroup = (TextView) rootView;

    return new GroupListRowBinding((TextView) rootView, rowGrouplistTvGroup);
  }
}
