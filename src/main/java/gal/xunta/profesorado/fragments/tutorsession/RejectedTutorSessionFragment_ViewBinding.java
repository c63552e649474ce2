/*
 * Connects a RejectedTutorSessionFragment to its layout: the constructor finds the RecyclerView
 * with the fragment_pending_tutor_session_rv id and stores it in rvRejected, and unbind clears it.
 * This is the same id the pending binding reads, so both fragments expect a layout that has it.
 */
package gal.xunta.profesorado.fragments.tutorsession;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class RejectedTutorSessionFragment_ViewBinding implements Unbinder {
  private RejectedTutorSessionFragment target;

  public RejectedTutorSessionFragment_ViewBinding(RejectedTutorSessionFragment target,
                                              View source) {
    this.target = target;

    target.rvRejected = Utils.findRequiredViewAsType(source, R.id.fragment_pending_tutor_session_rv, "field 'rvRejected'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RejectedTutorSessionFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvRejected = null;
  }
}
