/*
 * Binds the single message EditText of an EnterFirstMessageFragment layout to the fragment and
 * clears it again in unbind, which may be called only once.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class EnterFirstMessageFragment_ViewBinding implements Unbinder {
  private EnterFirstMessageFragment target;

  @UiThread
  public EnterFirstMessageFragment_ViewBinding(EnterFirstMessageFragment target, View source) {
    this.target = target;

    target.etMessage = Utils.findRequiredViewAsType(source, R.id.fragment_enter_message_et_message, "field 'etMessage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterFirstMessageFragment target = this.target;
    // A repeat call throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMessage = null;
  }
}
