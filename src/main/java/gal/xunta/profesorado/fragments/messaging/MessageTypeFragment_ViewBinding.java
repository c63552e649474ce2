/*
 * Binds three RelativeLayouts of a MessageTypeFragment layout (rlDifusion, rlGroup and rlPrivate)
 * to the fragment, and clears them in unbind. The constructor must run first, and unbind throws on
 * a second call.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class MessageTypeFragment_ViewBinding implements Unbinder {
  private MessageTypeFragment target;

  @UiThread
  public MessageTypeFragment_ViewBinding(MessageTypeFragment target, View source) {
    this.target = target;

    // Each view is cast to RelativeLayout, so a different view class under that id makes the
    // lookup throw.
    target.rlDifusion = Utils.findRequiredViewAsType(source, R.id.fragment_new_message_rl_difusion, "field 'rlDifusion'", RelativeLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.fragment_new_message_rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.rlPrivate = Utils.findRequiredViewAsType(source, R.id.fragment_new_message_rl_private, "field 'rlPrivate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDifusion = null;
    target.rlGroup = null;
    target.rlPrivate = null;
  }
}
