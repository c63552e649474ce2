/*
 * Attaches a SettingsFragment to its layout with ButterKnife: views found in source by ID are
 * stored in the fragment's package-visible fields, and unbind nulls them. The views cover a
 * language choice between Galician and Spanish, with each option having a LinearLayout, ImageView
 * and TextView. They also cover about, modules, policy and PIN rows, a PIN configuration row and
 * an exit text. Create the binding once the layout is inflated and call unbind no more than once.
 */
package gal.xunta.profesorado.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which any further unbind fails.
   */
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Typed lookups throw IllegalStateException when an ID is missing or the view's class differs
    // from the one given. Views found before the failure are already assigned.
    target.ivGalician = Utils.findRequiredViewAsType(source, R.id.fragment_settings_iv_galician, "field 'ivGalician'", ImageView.class);
    target.ivSpanish = Utils.findRequiredViewAsType(source, R.id.fragment_settings_iv_spanish, "field 'ivSpanish'", ImageView.class);
    target.llGalician = Utils.findRequiredViewAsType(source, R.id.fragment_settings_ll_galician, "field 'llGalician'", LinearLayout.class);
    target.llSpanish = Utils.findRequiredViewAsType(source, R.id.fragment_settings_ll_spanish, "field 'llSpanish'", LinearLayout.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.fragment_settings_rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.tvGalician = Utils.findRequiredViewAsType(source, R.id.fragment_settings_tv_galician, "field 'tvGalician'", TextView.class);
    target.rlModules = Utils.findRequiredViewAsType(source, R.id.fragment_settings_rl_modules, "field 'rlModules'", RelativeLayout.class);
    target.rlPin = Utils.findRequiredViewAsType(source, R.id.fragment_settings_rl_pin, "field 'rlPin'", RelativeLayout.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.fragment_settings_tv_exit, "field 'tvExit'", TextView.class);
    target.rlPolicy = Utils.findRequiredViewAsType(source, R.id.fragment_settings_rl_policy, "field 'rlPolicy'", RelativeLayout.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.fragment_settings_tv_about, "field 'tvAbout'", TextView.class);
    target.tvSpanish = Utils.findRequiredViewAsType(source, R.id.fragment_settings_tv_spanish, "field 'tvSpanish'", TextView.class);
    // rlPinConfigure and rlPin are separate RelativeLayouts with distinct IDs.
    target.rlPinConfigure = Utils.findRequiredViewAsType(source, R.id.fragment_settings_rl_pin_configure, "field 'rlPinConfigure'", RelativeLayout.class);
    target.tvPIN = Utils.findRequiredViewAsType(source, R.id.fragment_settings_tv_pin, "field 'tvPIN'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A repeated unbind is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields bound above are reset to null, releasing the fragment's hold on the
    // discarded views.
    target.ivGalician = null;
    target.ivSpanish = null;
    target.llGalician = null;
    target.llSpanish = null;
    target.rlAbout = null;
    target.tvGalician = null;
    target.rlModules = null;
    target.rlPin = null;
    target.tvExit = null;
    target.rlPolicy = null;
    target.tvAbout = null;
    target.tvSpanish = null;
    target.rlPinConfigure = null;
    target.tvPIN = null;
  }
}
