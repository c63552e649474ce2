/*
 * Binds a PinScreenFragment to its inflated layout with ButterKnife: the constructor looks up each
 * view in source by resource ID and writes it straight into a fragment field, and unbind later
 * nulls those same fields. Because fields are assigned from outside the fragment, they cannot be
 * private. The views form two parallel groups: one with plain IDs and one with IDs ending in _2.
 * Each group has four circles, an EditText, four plain views and a message, plus the layouts
 * llPin1 and llPin2.
 */
package gal.xunta.profesorado.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class PinScreenFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, and null after it, which marks the binding as cleared.
   */
  private PinScreenFragment target;

  public PinScreenFragment_ViewBinding(PinScreenFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the ID is absent from source or, for
    // the typed form, if the view has another class. The quoted text names the field in that
    // message. Lookups run in order, so a failure leaves earlier fields already assigned.
    target.ivCircle1 = Utils.findRequiredViewAsType(source, R.id.pin_circle_1, "field 'ivCircle1'", ImageView.class);
    target.ivCircle2 = Utils.findRequiredViewAsType(source, R.id.pin_circle_2, "field 'ivCircle2'", ImageView.class);
    target.ivCircle3 = Utils.findRequiredViewAsType(source, R.id.pin_circle_3, "field 'ivCircle3'", ImageView.class);
    target.ivCircle4 = Utils.findRequiredViewAsType(source, R.id.pin_circle_4, "field 'ivCircle4'", ImageView.class);
    // etPin comes from R.id.one and etPin2 from R.id.one_2, not from pin_ prefixed IDs like their
    // neighbours.
    target.etPin = Utils.findRequiredViewAsType(source, R.id.one, "field 'etPin'", EditText.class);
    // v1 to v4 (and v12 to v42) are fetched as plain View with no cast, so any view type at those
    // IDs is accepted.
    target.v1 = Utils.findRequiredView(source, R.id.pin_v_1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.pin_v_2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.pin_v_3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.pin_v_4, "field 'v4'");
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.fragment_pin_tv_message, "field 'tvMessage'", TextView.class);
    target.llConfirmation = Utils.findRequiredViewAsType(source, R.id.fragment_pin_ll_confirmation, "field 'llConfirmation'", LinearLayout.class);
    target.ivCircle12 = Utils.findRequiredViewAsType(source, R.id.pin_circle_1_2, "field 'ivCircle12'", ImageView.class);
    target.ivCircle22 = Utils.findRequiredViewAsType(source, R.id.pin_circle_2_2, "field 'ivCircle22'", ImageView.class);
    target.ivCircle32 = Utils.findRequiredViewAsType(source, R.id.pin_circle_3_2, "field 'ivCircle32'", ImageView.class);
    target.ivCircle42 = Utils.findRequiredViewAsType(source, R.id.pin_circle_4_2, "field 'ivCircle42'", ImageView.class);
    target.etPin2 = Utils.findRequiredViewAsType(source, R.id.one_2, "field 'etPin2'", EditText.class);
    target.v12 = Utils.findRequiredView(source, R.id.pin_v_1_2, "field 'v12'");
    target.v22 = Utils.findRequiredView(source, R.id.pin_v_2_2, "field 'v22'");
    target.v32 = Utils.findRequiredView(source, R.id.pin_v_3_2, "field 'v32'");
    target.v42 = Utils.findRequiredView(source, R.id.pin_v_4_2, "field 'v42'");
    target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.fragment_pin_tv_message_2, "field 'tvMessage2'", TextView.class);
    target.llPin2 = Utils.findRequiredViewAsType(source, R.id.pin_ll_2, "field 'llPin2'", LinearLayout.class);
    target.llPin1 = Utils.findRequiredViewAsType(source, R.id.pin_ll_1, "field 'llPin1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PinScreenFragment target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, so the fragment holds no views after unbinding.
    target.ivCircle1 = null;
    target.ivCircle2 = null;
    target.ivCircle3 = null;
    target.ivCircle4 = null;
    target.etPin = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.tvMessage = null;
    target.llConfirmation = null;
    target.ivCircle12 = null;
    target.ivCircle22 = null;
    target.ivCircle32 = null;
    target.ivCircle42 = null;
    target.etPin2 = null;
    target.v12 = null;
    target.v22 = null;
    target.v32 = null;
    target.v42 = null;
    target.tvMessage2 = null;
    target.llPin2 = null;
    target.llPin1 = null;
  }
}
