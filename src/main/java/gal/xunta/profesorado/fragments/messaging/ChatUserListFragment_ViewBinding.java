/*
 * Connects the views of a ChatUserListFragment layout to that fragment's fields, and later
 * detaches them. The constructor looks up nine views by id in the given root and assigns them,
 * typed, to the target. unbind nulls the same nine fields and drops the target reference, so it
 * must follow the constructor and may run only once.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class ChatUserListFragment_ViewBinding implements Unbinder {
  private ChatUserListFragment target;

  @UiThread
  public ChatUserListFragment_ViewBinding(ChatUserListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or its view is not of the named class.
    // The quoted text names the field in that error.
    target.rvConfirmed = Utils.findRequiredViewAsType(source, R.id.chat_user_list_rv_confirmed, "field 'rvConfirmed'", RecyclerView.class);
    target.rvPending = Utils.findRequiredViewAsType(source, R.id.chat_user_list_rv_pending, "field 'rvPending'", RecyclerView.class);
    target.rvGroups = Utils.findRequiredViewAsType(source, R.id.chat_user_list_rv_groups, "field 'rvGroups'", RecyclerView.class);
    target.tvConfirmed = Utils.findRequiredViewAsType(source, R.id.chat_user_list_tv_confirmed, "field 'tvConfirmed'", TextView.class);
    target.tvPending = Utils.findRequiredViewAsType(source, R.id.chat_user_list_tv_pending, "field 'tvPending'", TextView.class);
    target.sAnswer = Utils.findRequiredViewAsType(source, R.id.chat_user_list_s_answer, "field 'sAnswer'", SwitchCompat.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.chat_user_list_ll_delete, "field 'llDelete'", LinearLayout.class);
    target.llDeleteContainer = Utils.findRequiredViewAsType(source, R.id.chat_user_list_ll_delete_container, "field 'llDeleteContainer'", LinearLayout.class);
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.chat_user_list_rl_answer, "field 'rlAnswer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatUserListFragment target = this.target;
    // A second unbind finds target null and fails, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment outlive its destroyed view without holding on to the
    // old views.
    target.rvConfirmed = null;
    target.rvPending = null;
    target.rvGroups = null;
    target.tvConfirmed = null;
    target.tvPending = null;
    target.sAnswer = null;
    target.llDelete = null;
    target.llDeleteContainer = null;
    target.rlAnswer = null;
  }
}
