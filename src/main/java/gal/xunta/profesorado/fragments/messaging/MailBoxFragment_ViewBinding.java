/*
 * Binds a MailBoxFragment's empty-state container, its description text and a Shimmer loading
 * layout, then clears them in unbind. Unlike the groups binding, it looks up no RecyclerView.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import gal.xunta.profesorado.R;

public class MailBoxFragment_ViewBinding implements Unbinder {
  private MailBoxFragment target;

  @UiThread
  public MailBoxFragment_ViewBinding(MailBoxFragment target, View source) {
    this.target = target;

    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'rlEmpty'", RelativeLayout.class);
    target.tvNoResults = Utils.findRequiredViewAsType(source, R.id.no_results_tv_description, "field 'tvNoResults'", TextView.class);
    // Required lookups throw when the id is missing or the view has another type.
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_mailbox_shimmer, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailBoxFragment target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmpty = null;
    target.tvNoResults = null;
    target.shimmerFrameLayout = null;
  }
}
