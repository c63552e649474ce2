/*
 * Binds the four views of a GroupsFragment layout to the fragment: a group RecyclerView, an
 * empty-state container with its text, and a Shimmer loading layout. unbind nulls all four and may
 * run just once after construction.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import gal.xunta.profesorado.R;

public class GroupsFragment_ViewBinding implements Unbinder {
  private GroupsFragment target;

  @UiThread
  public GroupsFragment_ViewBinding(GroupsFragment target, View source) {
    this.target = target;

    target.rvGroupSelection = Utils.findRequiredViewAsType(source, R.id.fragment_groups_rv, "field 'rvGroupSelection'", RecyclerView.class);
    // The empty-state ids are the no_results ones, which the mailbox and responsible bindings also
    // look up. Because the lookup is required, this layout must contain views with those ids.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'rlEmpty'", RelativeLayout.class);
    target.tvNoResults = Utils.findRequiredViewAsType(source, R.id.no_results_tv_description, "field 'tvNoResults'", TextView.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_groups_shimmer, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views once the fragment's view is gone.
    target.rvGroupSelection = null;
    target.rlEmpty = null;
    target.tvNoResults = null;
    target.shimmerFrameLayout = null;
  }
}
