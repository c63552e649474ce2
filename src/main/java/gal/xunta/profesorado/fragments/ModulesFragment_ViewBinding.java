/*
 * Binds ModulesFragment's sixteen view fields to views under source and clears them on unbind. The
 * ids cover a tutoring row and switch, mail and push rows with their labels and icons, a yes/no
 * pair of rows and radio buttons, a container and a no-results layout. Each lookup is required and
 * typed, so a missing id or a wrong view class throws as soon as the constructor runs. unbind
 * clears this.target before nulling the sixteen fields, so it can succeed only once.
 */
package gal.xunta.profesorado.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class ModulesFragment_ViewBinding implements Unbinder {
  private ModulesFragment target;

  public ModulesFragment_ViewBinding(ModulesFragment target, View source) {
    this.target = target;

    // Tutoring row and its switch.
    target.rlTutoring = Utils.findRequiredViewAsType(source, R.id.fragment_modules_rl_tutoring, "field 'rlTutoring'", RelativeLayout.class);
    target.sTutoring = Utils.findRequiredViewAsType(source, R.id.fragment_modules_s_tutoring, "field 'sTutoring'", SwitchCompat.class);
    // Rows, labels and icons for the notification options, with mail and push kept as separate
    // row, label and icon triples.
    target.llGetNotif = Utils.findRequiredViewAsType(source, R.id.fragment_modules_ll_get, "field 'llGetNotif'", LinearLayout.class);
    target.llTutoringCorreo = Utils.findRequiredViewAsType(source, R.id.fragment_modules_ll_t_correo, "field 'llTutoringCorreo'", LinearLayout.class);
    target.llTutoringPush = Utils.findRequiredViewAsType(source, R.id.fragment_modules_ll_t_push, "field 'llTutoringPush'", LinearLayout.class);
    target.tvTutoringNotif = Utils.findRequiredViewAsType(source, R.id.fragment_modules_tv_t_notif, "field 'tvTutoringNotif'", TextView.class);
    target.tvTutoringCorreo = Utils.findRequiredViewAsType(source, R.id.fragment_modules_tv_t_correo, "field 'tvTutoringCorreo'", TextView.class);
    target.tvTutoringPush = Utils.findRequiredViewAsType(source, R.id.fragment_modules_tv_t_push, "field 'tvTutoringPush'", TextView.class);
    // Yes/no notification choice, bound both as rows and as RadioButtons.
    target.llTNoNotif = Utils.findRequiredViewAsType(source, R.id.fragment_modules_ll_t_no_notif, "field 'llTNoNotif'", LinearLayout.class);
    target.llTYesNotif = Utils.findRequiredViewAsType(source, R.id.fragment_modules_ll_t_notif, "field 'llTYesNotif'", LinearLayout.class);
    target.rbTYesNotif = Utils.findRequiredViewAsType(source, R.id.fragment_modules_rb_t_notif, "field 'rbTYesNotif'", RadioButton.class);
    target.rbTNoNotif = Utils.findRequiredViewAsType(source, R.id.fragment_modules_rb_t_no_notif, "field 'rbTNoNotif'", RadioButton.class);
    target.ivTutoringCorreo = Utils.findRequiredViewAsType(source, R.id.fragment_modules_iv_t_correo, "field 'ivTutoringCorreo'", ImageView.class);
    target.ivTutoringPush = Utils.findRequiredViewAsType(source, R.id.fragment_modules_iv_t_push, "field 'ivTutoringPush'", ImageView.class);
    // Looked up by an id without the fragment_modules_ prefix, but it must still lie within
    // source's hierarchy or the constructor throws.
    target.rlNoResults = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'rlNoResults'", RelativeLayout.class);
    target.llTutoringContainer = Utils.findRequiredViewAsType(source, R.id.fragment_modules_ll_t_container, "field 'llTutoringContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModulesFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTutoring = null;
    target.sTutoring = null;
    target.llGetNotif = null;
    target.llTutoringCorreo = null;
    target.llTutoringPush = null;
    target.tvTutoringNotif = null;
    target.tvTutoringCorreo = null;
    target.tvTutoringPush = null;
    target.llTNoNotif = null;
    target.llTYesNotif = null;
    target.rbTYesNotif = null;
    target.rbTNoNotif = null;
    target.ivTutoringCorreo = null;
    target.ivTutoringPush = null;
    target.rlNoResults = null;
    target.llTutoringContainer = null;
  }
}
