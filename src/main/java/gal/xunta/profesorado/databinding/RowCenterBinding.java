/*
 * Binds the center row layout, a LinearLayout root holding one TextView, to typed fields. inflate
 * creates the tree from the resource and gives its root to bind. bind finds the text view by id
 * and builds the instance, or throws a NullPointerException naming that id, and getRoot returns
 * the root.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class RowCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowCenterTv;

  private RowCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView rowCenterTv) {
    this.rootView = rootView;
    this.rowCenterTv = rowCenterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated LinearLayout, not the parent, is returned and bound.
    // Attaching is left to the check below.
    View root = inflater.inflate(R.layout.row_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.row_center_tv;
      TextView rowCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (rowCenterTv == null) {
        break missingId;
      }

      // This is reached only after the text view was found, so both constructor arguments are
      // non-null.
      return new RowCenterBinding((LinearLayout) rootView, rowCenterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
