/*
 * Binds LoginFragment's seven view fields, namely the accept button, checkbox, user and password
 * fields, info icon, privacy text and spinner, to views under source, with typed required lookups
 * that throw when an id is missing or of the wrong type. unbind nulls all seven fields and can run
 * only once: it clears this.target first, so a repeat call throws IllegalStateException.
 */
package gal.xunta.profesorado.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a failure points at the field whose id
    // is missing.
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.activity_login_btn_accept, "field 'btnAccept'", AppCompatButton.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.activity_login_cb, "field 'checkBox'", AppCompatCheckBox.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.activity_login_et_password, "field 'etPass'", AppCompatEditText.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.activity_login_et_user, "field 'etUser'", AppCompatEditText.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.activity_login_iv_info, "field 'ivInfo'", ImageView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.activity_login_tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.activity_login_sp, "field 'spType'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAccept = null;
    target.checkBox = null;
    target.etPass = null;
    target.etUser = null;
    target.ivInfo = null;
    target.tvPrivacy = null;
    target.spType = null;
  }
}
