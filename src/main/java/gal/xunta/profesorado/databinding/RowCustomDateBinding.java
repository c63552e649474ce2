/*
 * Binds the row_custom_date layout: two TextViews found by id and the LinearLayout root, which is
 * exposed both through getRoot and as llDate. inflate creates the tree from the resource and
 * passes it to bind. bind can also wrap a view inflated elsewhere.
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

@SuppressWarnings("all")
public final class RowCustomDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateNameTv;

  @NonNull
  public final TextView dateNumberTv;

  /**
   * Refers to the root view, not a child; bind sets it by cast.
   */
  @NonNull
  public final LinearLayout llDate;

  private RowCustomDateBinding(@NonNull LinearLayout rootView, @NonNull TextView dateNameTv,
      @NonNull TextView dateNumberTv, @NonNull LinearLayout llDate) {
    this.rootView = rootView;
    this.dateNameTv = dateNameTv;
    this.dateNumberTv = dateNumberTv;
    this.llDate = llDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_custom_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss breaks out with id still set to the lookup that failed, which the code after the
    // block reports.
    missingId: {
      id = R.id.date_name_tv;
      TextView dateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dateNameTv == null) {
        break missingId;
      }

      id = R.id.date_number_tv;
      TextView dateNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (dateNumberTv == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root's own id is satisfied by
      // casting. llDate and rootView end up as the same object, and a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout llDate = (LinearLayout) rootView;

      return new RowCustomDateBinding((LinearLayout) rootView, dateNameTv, dateNumberTv, llDate);
    }
    // Converts the id to its resource name, such as one ending in id/date_number_tv when only the
    // number label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
