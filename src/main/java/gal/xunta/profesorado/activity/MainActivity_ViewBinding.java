/*
 * Connects MainActivity to the views of its app bar and bottom menu. The constructor looks each
 * view up by id in the given root and writes it into a field of the activity, and unbind writes
 * null into the same fields. The bound views are the title, the five menu entries (management,
 * profile, tutoring, messaging, faults) each with an icon, a label and a container, a loading
 * overlay, the right-side button text and icon, and two notification badges with their counters. A
 * field added to one list must also be added to the other.
 */
package gal.xunta.profesorado.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view has another type, so the layout and the field types must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.app_bar_title, "field 'tvTitle'", TextView.class);
    target.ivManagement = Utils.findRequiredViewAsType(source, R.id.menu_options_iv_management, "field 'ivManagement'", ImageView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.menu_options_iv_profile, "field 'ivProfile'", ImageView.class);
    target.ivTutoring = Utils.findRequiredViewAsType(source, R.id.menu_options_iv_tutoring, "field 'ivTutoring'", ImageView.class);
    target.ivMessaging = Utils.findRequiredViewAsType(source, R.id.menu_options_iv_messaging, "field 'ivMessaging'", ImageView.class);
    target.ivFaults = Utils.findRequiredViewAsType(source, R.id.menu_options_iv_faults, "field 'ivFaults'", ImageView.class);
    target.tvManagement = Utils.findRequiredViewAsType(source, R.id.menu_options_tv_management, "field 'tvManagement'", TextView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.menu_options_tv_profile, "field 'tvProfile'", TextView.class);
    target.tvTutoring = Utils.findRequiredViewAsType(source, R.id.menu_options_tv_tutoring, "field 'tvTutoring'", TextView.class);
    target.tvMessaging = Utils.findRequiredViewAsType(source, R.id.menu_options_tv_messaging, "field 'tvMessaging'", TextView.class);
    target.tvFaults = Utils.findRequiredViewAsType(source, R.id.menu_options_tv_faults, "field 'tvFaults'", TextView.class);
    // pbLoading is bound as a RelativeLayout, so the activity field must accept that type.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.main_activity_pb, "field 'pbLoading'", RelativeLayout.class);
    target.ivConfig = Utils.findRequiredViewAsType(source, R.id.menu_option_iv_config, "field 'ivConfig'", ImageView.class);
    target.llManagement = Utils.findRequiredViewAsType(source, R.id.menu_options_ll_management, "field 'llManagement'", LinearLayout.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.menu_options_ll_profile, "field 'llProfile'", LinearLayout.class);
    target.llMessaging = Utils.findRequiredViewAsType(source, R.id.menu_options_ll_messaging, "field 'llMessaging'", LinearLayout.class);
    target.llTutoring = Utils.findRequiredViewAsType(source, R.id.menu_options_ll_tutoring, "field 'llTutoring'", LinearLayout.class);
    target.llFaults = Utils.findRequiredViewAsType(source, R.id.menu_options_ll_faults, "field 'llFaults'", LinearLayout.class);
    target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.right_text_button, "field 'tvRightButton'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'ivRightIcon'", ImageView.class);
    // Only tutoring and messaging get a badge container and its count text; the other three menu
    // entries have none.
    target.rlTutoringNotif = Utils.findRequiredViewAsType(source, R.id.menu_options_rl_tutoring_notif, "field 'rlTutoringNotif'", RelativeLayout.class);
    target.tvTutoringNotif = Utils.findRequiredViewAsType(source, R.id.menu_options_tv_tutoring_notif, "field 'tvTutoringNotif'", TextView.class);
    target.rlMessagingNotif = Utils.findRequiredViewAsType(source, R.id.menu_options_rl_messaging_notif, "field 'rlMessagingNotif'", RelativeLayout.class);
    target.tvMessagingNotif = Utils.findRequiredViewAsType(source, R.id.menu_options_tv_messaging_notif, "field 'tvMessagingNotif'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because target is cleared just below, before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 24 fields bound above, so the activity holds no views after unbind.
    target.tvTitle = null;
    target.ivManagement = null;
    target.ivProfile = null;
    target.ivTutoring = null;
    target.ivMessaging = null;
    target.ivFaults = null;
    target.tvManagement = null;
    target.tvProfile = null;
    target.tvTutoring = null;
    target.tvMessaging = null;
    target.tvFaults = null;
    target.pbLoading = null;
    target.ivConfig = null;
    target.llManagement = null;
    target.llProfile = null;
    target.llMessaging = null;
    target.llTutoring = null;
    target.llFaults = null;
    target.tvRightButton = null;
    target.ivRightIcon = null;
    target.rlTutoringNotif = null;
    target.tvTutoringNotif = null;
    target.rlMessagingNotif = null;
    target.tvMessagingNotif = null;
  }
}
