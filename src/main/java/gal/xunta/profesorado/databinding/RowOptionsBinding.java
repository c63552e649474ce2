/*
 * Wraps one row_options layout: its LinearLayout root, an ImageView and a TextView found by id,
 * with the root also exposed a second time as rowOptionsLl. bind performs the lookups and throws
 * if a required child is absent.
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

public final class RowOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowOptionsIv;

  /**
   * Refers to the same object as getRoot(), since bind fills it from rootView rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout rowOptionsLl;

  @NonNull
  public final TextView rowOptionsTv;

  private RowOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView rowOptionsIv,
      @NonNull LinearLayout rowOptionsLl, @NonNull TextView rowOptionsTv) {
    this.rootView = rootView;
    this.rowOptionsIv = rowOptionsIv;
    this.rowOptionsLl = rowOptionsLl;
    this.rowOptionsTv = rowOptionsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned unattached and its root layout_ attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.row_options_iv;
      ImageView rowOptionsIv = ViewBindings.findChildViewById(rootView, id);
      if (rowOptionsIv == null) {
        break missingId;
      }

      // No id lookup happens here, so this view can never be the one named in the exception; a
      // non-LinearLayout root throws ClassCastException instead.
      LinearLayout rowOptionsLl = (LinearLayout) rootView;

      id = R.id.row_options_tv;
      TextView rowOptionsTv = ViewBindings.findChildViewById(rootView, id);
      if (rowOptionsTv == null) {
        break missingId;
      }

      return new RowOptionsBinding((LinearLayout) rootView, rowOptionsIv, rowOptionsLl,
          rowOptionsTv);
    }
    // id holds row_options_iv or row_options_tv, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
