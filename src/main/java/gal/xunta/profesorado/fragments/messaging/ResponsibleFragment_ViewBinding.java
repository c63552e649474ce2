/*
 * Binds a ResponsibleFragment's RecyclerView and its no-results container, both required, and
 * nulls them in unbind, which may be called only once.
 */
package gal.xunta.profesorado.fragments.messaging;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class ResponsibleFragment_ViewBinding implements Unbinder {
  private ResponsibleFragment target;

  @UiThread
  public ResponsibleFragment_ViewBinding(ResponsibleFragment target, View source) {
    this.target = target;

    target.rvResponsible = Utils.findRequiredViewAsType(source, R.id.fragment_responsible_rv, "field 'rvResponsible'", RecyclerView.class);
    // Uses the shared no_results_layout id, so the fragment's layout must include a view with that
    // id.
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.no_results_layout, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResponsibleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResponsible = null;
    target.rlEmpty = null;
  }
}
