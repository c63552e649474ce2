/*
 * Connects a PendingTutorSessionFragment to its layout: the constructor finds one required
 * RecyclerView in the source view and stores it in the fragment's rvPending field, and unbind
 * clears that field and drops the target.
 */
package gal.xunta.profesorado.fragments.tutorsession;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class PendingTutorSessionFragment_ViewBinding implements Unbinder {
  private PendingTutorSessionFragment target;

  public PendingTutorSessionFragment_ViewBinding(PendingTutorSessionFragment target, View source) {
    this.target = target;

    target.rvPending = Utils.findRequiredViewAsType(source, R.id.fragment_pending_tutor_session_rv, "field 'rvPending'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PendingTutorSessionFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvPending = null;
  }
}
