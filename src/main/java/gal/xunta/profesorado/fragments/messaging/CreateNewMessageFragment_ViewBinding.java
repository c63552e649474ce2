/*
 * Binds the title field, response container and response switch of a CreateNewMessageFragment
 * layout to the fragment, and releases them in unbind. The lookups run once in the constructor on
 * the UI thread, and unbind is valid exactly once after that.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class CreateNewMessageFragment_ViewBinding implements Unbinder {
  private CreateNewMessageFragment target;

  @UiThread
  public CreateNewMessageFragment_ViewBinding(CreateNewMessageFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not of the requested type.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.fragment_create_message_et_title, "field 'etTitle'", EditText.class);
    target.rlResponse = Utils.findRequiredViewAsType(source, R.id.fragment_create_message_rl_response, "field 'rlResponse'", RelativeLayout.class);
    target.sResponse = Utils.findRequiredViewAsType(source, R.id.fragment_create_message_s_response, "field 'sResponse'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewMessageFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.rlResponse = null;
    target.sResponse = null;
  }
}
