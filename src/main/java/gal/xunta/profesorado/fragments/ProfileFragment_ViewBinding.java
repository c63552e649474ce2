/*
 * Wires a ProfileFragment to its layout with ButterKnife by copying views from source into the
 * fragment's non-private fields, and unbind sets them back to null. Most views come in three
 * matching sets named faults, tutoring and messaging. Each set has a RelativeLayout row, a second
 * notification RelativeLayout, an ImageView and a TextView. The rest are the email and name texts,
 * a RecyclerView and a NestedScrollView from AndroidX. The binding must be created after the
 * layout exists and unbound at most once.
 */
package gal.xunta.profesorado.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. Its null state is what unbind checks to reject
   * a repeat call.
   */
  private ProfileFragment target;

  /**
   * If any ID is missing or holds a view of another class, ButterKnife throws
   * IllegalStateException naming the quoted field. Fields bound before that point stay set.
   */
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.rlFaults = Utils.findRequiredViewAsType(source, R.id.fragment_profile_rl_faults, "field 'rlFaults'", RelativeLayout.class);
    target.rlTutoring = Utils.findRequiredViewAsType(source, R.id.fragment_profile_rl_tutoring, "field 'rlTutoring'", RelativeLayout.class);
    target.rlMessaging = Utils.findRequiredViewAsType(source, R.id.fragment_profile_rl_messaging, "field 'rlMessaging'", RelativeLayout.class);
    // The _notif rows, icons and texts repeat the faults, tutoring and messaging order used for
    // the rows above.
    target.rlFaultsNotif = Utils.findRequiredViewAsType(source, R.id.fragment_profile_rl_faults_notif, "field 'rlFaultsNotif'", RelativeLayout.class);
    target.rlTutoringNotif = Utils.findRequiredViewAsType(source, R.id.fragment_profile_rl_tutoring_notif, "field 'rlTutoringNotif'", RelativeLayout.class);
    target.rlMessagingNotif = Utils.findRequiredViewAsType(source, R.id.fragment_profile_rl_messaging_notif, "field 'rlMessagingNotif'", RelativeLayout.class);
    target.ivFaultsNotif = Utils.findRequiredViewAsType(source, R.id.fragment_profile_iv_faults_notif, "field 'ivFaultsNotif'", ImageView.class);
    target.ivTutoringNotif = Utils.findRequiredViewAsType(source, R.id.fragment_profile_iv_tutoring_notif, "field 'ivTutoringNotif'", ImageView.class);
    target.ivMessagingNotif = Utils.findRequiredViewAsType(source, R.id.fragment_profile_iv_messaging_notif, "field 'ivMessagingNotif'", ImageView.class);
    target.tvFaultsNotif = Utils.findRequiredViewAsType(source, R.id.fragment_profile_tv_faults_notif, "field 'tvFaultsNotif'", TextView.class);
    target.tvTutoringNotif = Utils.findRequiredViewAsType(source, R.id.fragment_profile_tv_tutoring_notif, "field 'tvTutoringNotif'", TextView.class);
    target.tvMessagingNotif = Utils.findRequiredViewAsType(source, R.id.fragment_profile_tv_messaging_notif, "field 'tvMessagingNotif'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.fragment_profile_tv_email, "field 'tvEmail'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.fragment_profile_tv_name, "field 'tvName'", TextView.class);
    // The RecyclerView is only located here; its adapter and layout manager are not set by this
    // binding.
    target.rvCenters = Utils.findRequiredViewAsType(source, R.id.fragment_profile_rv_centers, "field 'rvCenters'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.profile_ns, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Guards against unbinding twice, which would otherwise silently null fields of a fragment no
    // longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared, so the fragment keeps no references to
    // views that have been discarded.
    target.rlFaults = null;
    target.rlTutoring = null;
    target.rlMessaging = null;
    target.rlFaultsNotif = null;
    target.rlTutoringNotif = null;
    target.rlMessagingNotif = null;
    target.ivFaultsNotif = null;
    target.ivTutoringNotif = null;
    target.ivMessagingNotif = null;
    target.tvFaultsNotif = null;
    target.tvTutoringNotif = null;
    target.tvMessagingNotif = null;
    target.tvEmail = null;
    target.tvName = null;
    target.rvCenters = null;
    target.nestedScrollView = null;
  }
}
