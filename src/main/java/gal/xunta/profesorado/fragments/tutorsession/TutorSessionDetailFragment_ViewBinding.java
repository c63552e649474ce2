/*
 * Wires the tutor session detail screen to its fragment. The constructor fills fourteen fields of
 * a TutorSessionDetailFragment with views found in the source view, and unbind sets those same
 * fields back to null. A binding serves one attach only: unbind drops the target reference, so a
 * second call throws. Between the two calls the fragment can use the buttons, the text views, the
 * motive input and the layouts.
 */
package gal.xunta.profesorado.fragments.tutorsession;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class TutorSessionDetailFragment_ViewBinding implements Unbinder {
  private TutorSessionDetailFragment target;

  public TutorSessionDetailFragment_ViewBinding(TutorSessionDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from the layout or the view has another type,
    // findRequiredViewAsType throws, and the quoted field name goes into its error message.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_btn_confirm, "field 'btnConfirm'", TextView.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_btn_reject, "field 'btnReject'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_tv_date, "field 'tvDate'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_tv_class, "field 'tvClass'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_tv_description, "field 'tvDescription'", TextView.class);
    // The motive input is the only EditText here; every other view is a TextView or a
    // LinearLayout.
    target.etMotive = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_et_motive, "field 'etMotive'", EditText.class);
    target.tvDateRequest = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_tv_requested, "field 'tvDateRequest'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_tv_state, "field 'tvState'", TextView.class);
    target.tvMotiveLabel = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_tv_motive_label, "field 'tvMotiveLabel'", TextView.class);
    target.tvMotiveInfoLabel = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_tv_motive_info_label, "field 'tvMotiveInfoLabel'", TextView.class);
    target.llMotiveInfo = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_ll_motive_info, "field 'llMotiveInfo'", LinearLayout.class);
    target.tvMotiveInfo = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_tv_motive_info, "field 'tvMotiveInfo'", TextView.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.fragment_tutor_session_ll_action, "field 'llAction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TutorSessionDetailFragment target = this.target;
    // A null target means unbind has already run, and the exception makes a repeated call visible
    // instead of letting it pass silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment, and any later unbind reaches the check above.
    this.target = null;

    // Clears every field the constructor set, so the fragment keeps none of the bound views once
    // unbind returns.
    target.btnConfirm = null;
    target.btnReject = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvClass = null;
    target.tvDescription = null;
    target.etMotive = null;
    target.tvDateRequest = null;
    target.tvState = null;
    target.tvMotiveLabel = null;
    target.tvMotiveInfoLabel = null;
    target.llMotiveInfo = null;
    target.tvMotiveInfo = null;
    target.llAction = null;
  }
}
