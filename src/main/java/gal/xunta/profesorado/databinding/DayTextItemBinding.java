/*
 * Inflates the day_text_item layout, or wraps an inflated copy, whose root is a lone TextView
 * exposed both as the root and as monthDateNameTv. Binding does no id lookup, so it fails only on
 * a null root or on one that is not a TextView.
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

public final class DayTextItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root view; bind assigns it by casting, not by finding it by id.
   */
  @NonNull
  public final TextView monthDateNameTv;

  private DayTextItemBinding(@NonNull TextView rootView, @NonNull TextView monthDateNameTv) {
    this.rootView = rootView;
    this.monthDateNameTv = monthDateNameTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DayTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view. The code adds it to parent below
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.day_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayTextItemBinding bind(@NonNull View rootView) {
    // An explicit null check, since no lookup here would raise the missing-view error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A TextView subclass such as Button passes this cast; any other root throws
    // ClassCastException.
    TextView monthDateNameTv = (TextView) rootView;

    return new DayTextItemBinding((TextView) rootView, monthDateNameTv);
  }
}
