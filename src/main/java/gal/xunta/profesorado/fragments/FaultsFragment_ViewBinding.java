/*
 * Binds FaultsFragment's fault list and its shimmer placeholder from the root view passed in, and
 * nulls both on unbind. Calling unbind twice throws IllegalStateException.
 */
package gal.xunta.profesorado.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import gal.xunta.profesorado.R;

public class FaultsFragment_ViewBinding implements Unbinder {
  private FaultsFragment target;

  public FaultsFragment_ViewBinding(FaultsFragment target, View source) {
    this.target = target;

    target.rvFaults = Utils.findRequiredViewAsType(source, R.id.fragment_faults_rv, "field 'rvFaults'", RecyclerView.class);
    // The placeholder is a Shimmer library layout. A missing view or a wrong type raises an
    // exception naming the field.
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_faults_sl, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    FaultsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFaults = null;
    target.shimmerFrameLayout = null;
  }
}
