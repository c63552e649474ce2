/*
 * Binds the tutoring overview fragment to its layout. The constructor finds twelve views and
 * stores them in TutorSessionFragment fields, and unbind nulls the same twelve fields after
 * dropping the target. The views come in groups: a RecyclerView for each of the confirmed, pending
 * and rejected lists, a LinearLayout container for each list, and a RelativeLayout for each list's
 * empty state. A shared no-results layout with its description text and the tvSeeAll text view
 * complete the set.
 */
package gal.xunta.profesorado.fragments.tutorsession;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class TutorSessionFragment_ViewBinding implements Unbinder {

  private TutorSessionFragment target;

  public TutorSessionFragment_ViewBinding(TutorSessionFragment target, View source) {
    this.target = target;

    target.rvConfirmed = Utils.findRequiredViewAsType(source, R.id.fragment_tutoring_rv_confirmed, "field 'rvConfirmed'", RecyclerView.class);
    target.rvPending = Utils.findRequiredViewAsType(source, R.id.fragment_tutoring_rv_pending, "field 'rvPending'", RecyclerView.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.fragment_tutoring_tv_see_all, "field 'tvSeeAll'", TextView.class);
    // The no-results ids lack the fragment_tutoring prefix, but the lookup is still required, so
    // the layout must contain no_results_layout and no_results_tv_description.
    target.rlNoResults = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'rlNoResults'", RelativeLayout.class);
    target.tvNoResults = Utils.findRequiredViewAsType(source, R.id.no_results_tv_description, "field 'tvNoResults'", TextView.class);
    target.rvRejected = Utils.findRequiredViewAsType(source, R.id.fragment_tutoring_rv_rejected, "field 'rvRejected'", RecyclerView.class);
    target.llRejected = Utils.findRequiredViewAsType(source, R.id.fragment_tutoring_ll_rejected, "field 'llRejected'", LinearLayout.class);
    target.llConfirmed = Utils.findRequiredViewAsType(source, R.id.fragment_tutoring_ll_confirmed, "field 'llConfirmed'", LinearLayout.class);
    target.llPending = Utils.findRequiredViewAsType(source, R.id.fragment_tutoring_ll_pending, "field 'llPending'", LinearLayout.class);
    // Each of the three empty-state ids ending in _error_inc must resolve to a RelativeLayout, or
    // the lookup throws.
    target.rlConfirmedEmpty = Utils.findRequiredViewAsType(source, R.id.confirmed_error_inc, "field 'rlConfirmedEmpty'", RelativeLayout.class);
    target.rlRejectedEmpty = Utils.findRequiredViewAsType(source, R.id.rejected_error_inc, "field 'rlRejectedEmpty'", RelativeLayout.class);
    target.rlPendingEmpty = Utils.findRequiredViewAsType(source, R.id.pending_error_inc, "field 'rlPendingEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local first so the method can null this.target and still clear the
    // fragment's fields through the local copy.
    TutorSessionFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvConfirmed = null;
    target.rvPending = null;
    target.tvSeeAll = null;
    target.rlNoResults = null;
    target.tvNoResults = null;
    target.rvRejected = null;
    target.llRejected = null;
    target.llConfirmed = null;
    target.llPending = null;
    target.rlConfirmedEmpty = null;
    target.rlRejectedEmpty = null;
    target.rlPendingEmpty = null;
  }
}
