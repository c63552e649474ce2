/*
 * Wraps the row_faults_day_layout tree, whose LinearLayout root holds a RecyclerView and two
 * TextViews. inflate builds the tree and passes it to bind, which resolves the three views by id
 * and returns them as public fields. Nothing here sets an adapter on the RecyclerView; that is
 * left to whoever uses the binding.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

@SuppressWarnings("all")
public final class RowFaultsDayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound exactly as found in the layout; bind does not configure it.
   */
  @NonNull
  public final RecyclerView rowFaultsDayRv;

  @NonNull
  public final TextView rowFaultsDayTvDate;

  @NonNull
  public final TextView rowFaultsDayTvMonth;

  private RowFaultsDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rowFaultsDayRv, @NonNull TextView rowFaultsDayTvDate,
      @NonNull TextView rowFaultsDayTvMonth) {
    this.rootView = rootView;
    this.rowFaultsDayRv = rowFaultsDayRv;
    this.rowFaultsDayTvDate = rowFaultsDayTvDate;
    this.rowFaultsDayTvMonth = rowFaultsDayTvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFaultsDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFaultsDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated row, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.row_faults_day_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFaultsDayLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so the failure path below reports the exact missing
    // view. When none is missing, the block returns and that path is skipped.
    missingId: {
      id = R.id.row_faults_day_rv;
      RecyclerView rowFaultsDayRv = ViewBindings.findChildViewById(rootView, id);
      if (rowFaultsDayRv == null) {
        break missingId;
      }

      id = R.id.row_faults_day_tv_date;
      TextView rowFaultsDayTvDate = ViewBindings.findChildViewById(rootView, id);
      if (rowFaultsDayTvDate == null) {
        break missingId;
      }

      id = R.id.row_faults_day_tv_month;
      TextView rowFaultsDayTvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rowFaultsDayTvMonth == null) {
        break missingId;
      }

      // Every lookup searched below the root, so this cast is the only check on the root's own
      // type; it throws ClassCastException for a non-LinearLayout root.
      return new RowFaultsDayLayoutBinding((LinearLayout) rootView, rowFaultsDayRv,
          rowFaultsDayTvDate, rowFaultsDayTvMonth);
    }
    // For example, if only the month label is absent, the message ends with
    // id/row_faults_day_tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
