/*
 * Binds DayFragment's schedule list and its empty-results layout from the root view passed in. On
 * unbind it clears both fields; a second unbind throws IllegalStateException.
 */
package gal.xunta.profesorado.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class DayFragment_ViewBinding implements Unbinder {
  private DayFragment target;

  public DayFragment_ViewBinding(DayFragment target, View source) {
    this.target = target;

    target.rvSchedule = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_rv, "field 'rvSchedule'", RecyclerView.class);
    // The empty layout comes from the no_results_layout id. Either lookup throws if its view is
    // absent or of another type.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSchedule = null;
    target.rlEmpty = null;
  }
}
