/*
 * Gives typed access to the row_day_layout tree: a background LinearLayout and three TextViews
 * inside a LinearLayout root. Call inflate to create the tree from the layout resource, or bind to
 * wrap an existing one. Either way every view is resolved once by id, and a missing one stops
 * binding with a NullPointerException that names it.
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
public final class RowDayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout rowDayLlBackground;

  @NonNull
  public final TextView rowDayTvClass;

  @NonNull
  public final TextView rowDayTvHours;

  @NonNull
  public final TextView rowDayTvSubject;

  private RowDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowDayLlBackground, @NonNull TextView rowDayTvClass,
      @NonNull TextView rowDayTvHours, @NonNull TextView rowDayTvSubject) {
    this.rootView = rootView;
    this.rowDayLlBackground = rowDayLlBackground;
    this.rowDayTvClass = rowDayTvClass;
    this.rowDayTvHours = rowDayTvHours;
    this.rowDayTvSubject = rowDayTvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container from which to derive layout parameters for
    // the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_day_layout, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDayLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run background, class, hours, subject; the first null breaks out with id still
    // naming it.
    missingId: {
      id = R.id.row_day_ll_background;
      LinearLayout rowDayLlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rowDayLlBackground == null) {
        break missingId;
      }

      id = R.id.row_day_tv_class;
      TextView rowDayTvClass = ViewBindings.findChildViewById(rootView, id);
      if (rowDayTvClass == null) {
        break missingId;
      }

      id = R.id.row_day_tv_hours;
      TextView rowDayTvHours = ViewBindings.findChildViewById(rootView, id);
      if (rowDayTvHours == null) {
        break missingId;
      }

      id = R.id.row_day_tv_subject;
      TextView rowDayTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (rowDayTvSubject == null) {
        break missingId;
      }

      // The root is cast only after all lookups. A non-LinearLayout root with every child present
      // throws ClassCastException rather than the missing-view error.
      return new RowDayLayoutBinding((LinearLayout) rootView, rowDayLlBackground, rowDayTvClass,
          rowDayTvHours, rowDayTvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
