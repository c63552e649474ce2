/*
 * Holds typed references to the views of one row_group_selection layout: a LinearLayout root, an
 * ImageView, a RelativeLayout and a TextView. Both inflate overloads end in bind, which finds each
 * child by id and either builds this immutable holder or throws, so an instance never carries a
 * null view.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class RowGroupSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowGroupIvCheck;

  @NonNull
  public final RelativeLayout rowGroupRlCheck;

  @NonNull
  public final TextView rowGroupTvClass;

  private RowGroupSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rowGroupIvCheck, @NonNull RelativeLayout rowGroupRlCheck,
      @NonNull TextView rowGroupTvClass) {
    this.rootView = rootView;
    this.rowGroupIvCheck = rowGroupIvCheck;
    this.rowGroupRlCheck = rowGroupRlCheck;
    this.rowGroupTvClass = rowGroupTvClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the row root rather than the parent,
    // while a non-null parent still supplies LayoutParams; attaching is then done by hand, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_group_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first missing view and the
    // later lookups are skipped.
    missingId: {
      id = R.id.row_group_iv_check;
      ImageView rowGroupIvCheck = ViewBindings.findChildViewById(rootView, id);
      if (rowGroupIvCheck == null) {
        break missingId;
      }

      id = R.id.row_group_rl_check;
      RelativeLayout rowGroupRlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rowGroupRlCheck == null) {
        break missingId;
      }

      id = R.id.row_group_tv_class;
      TextView rowGroupTvClass = ViewBindings.findChildViewById(rootView, id);
      if (rowGroupTvClass == null) {
        break missingId;
      }

      return new RowGroupSelectionBinding((LinearLayout) rootView, rowGroupIvCheck,
          rowGroupRlCheck, rowGroupTvClass);
    }
    // Example: without row_group_rl_check, id equals R.id.row_group_rl_check and the exception
    // message ends with that id's full name in package:id/row_group_rl_check form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
