/*
 * Binds a PinConfigureFragment's view fields to views in an inflated layout and later releases
 * them. The constructor looks up each view by id in the source view and casts it to the field's
 * declared type. Any missing or wrongly typed view makes the lookup fail. unbind nulls the same
 * fields so the fragment stops holding the views. A binding can be released only once.
 */
package gal.xunta.profesorado.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class PinConfigureFragment_ViewBinding implements Unbinder {
  private PinConfigureFragment target;

  /**
   * Binding happens eagerly here, so the layout passed as source must already hold every listed
   * id; each string argument names the field in the error raised when a view is absent.
   */
  public PinConfigureFragment_ViewBinding(PinConfigureFragment target, View source) {
    this.target = target;

    // Each row of the layout is bound as an icon, container and label triple (15, hour, half,
    // always), followed by the biometric checkbox and its container.
    target.iv15 = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_iv_15, "field 'iv15'", ImageView.class);
    target.ll15 = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_ll_15, "field 'll15'", LinearLayout.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_tv_15, "field 'tv15'", TextView.class);
    target.ivHour = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_iv_hour, "field 'ivHour'", ImageView.class);
    target.llHour = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_ll_hour, "field 'llHour'", LinearLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_tv_hour, "field 'tvHour'", TextView.class);
    target.ivHalf = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_iv_half, "field 'ivHalf'", ImageView.class);
    target.llHalf = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_ll_half, "field 'llHalf'", LinearLayout.class);
    target.tvHalf = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_tv_half, "field 'tvHalf'", TextView.class);
    target.ivAlways = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_iv_always, "field 'ivAlways'", ImageView.class);
    target.llAlways = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_ll_always, "field 'llAlways'", LinearLayout.class);
    target.tvAlways = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_tv_always, "field 'tvAlways'", TextView.class);
    target.cbBiometric = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_cb, "field 'cbBiometric'", AppCompatCheckBox.class);
    target.llBiometric = Utils.findRequiredViewAsType(source, R.id.fragment_pin_configure_ll_biometric, "field 'llBiometric'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the stored reference cleared before the fields are nulled, so a
    // second unbind finds null and throws IllegalStateException.
    PinConfigureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv15 = null;
    target.ll15 = null;
    target.tv15 = null;
    target.ivHour = null;
    target.llHour = null;
    target.tvHour = null;
    target.ivHalf = null;
    target.llHalf = null;
    target.tvHalf = null;
    target.ivAlways = null;
    target.llAlways = null;
    target.tvAlways = null;
    target.cbBiometric = null;
    target.llBiometric = null;
  }
}
