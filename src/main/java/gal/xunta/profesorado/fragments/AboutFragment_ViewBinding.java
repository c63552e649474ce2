/*
 * Binds the views of AboutFragment from the root view the fragment passes in. These are three text
 * entries (advice, privacity, contact), the app and system version labels, the toolbar, and that
 * toolbar's close icon and title. unbind nulls the same eight fields and throws if the binding was
 * already cleared.
 */
package gal.xunta.profesorado.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import gal.xunta.profesorado.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Takes the root view explicitly, because a fragment has no window of its own to search.
   */
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.fragment_about_tv_advice, "field 'tvAdvice'", TextView.class);
    target.tvPrivacity = Utils.findRequiredViewAsType(source, R.id.fragment_about_tv_privacity, "field 'tvPrivacity'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.fragment_about_tv_contact, "field 'tvContact'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.fragment_about_tv_version_app, "field 'tvAppVersion'", TextView.class);
    target.tvSoVersion = Utils.findRequiredViewAsType(source, R.id.fragment_about_tv_version_so, "field 'tvSoVersion'", TextView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.fragment_about_toolbar, "field 'barLayout'", AppBarLayout.class);
    // Uses the same close icon and title ids as the SettingsActivity binding.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.drawer_icon_settings, "field 'ivClose'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.app_bar_title_settings, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdvice = null;
    target.tvPrivacity = null;
    target.tvContact = null;
    target.tvAppVersion = null;
    target.tvSoVersion = null;
    target.barLayout = null;
    target.ivClose = null;
    target.tvInfo = null;
  }
}
