/*
 * Binds the options RecyclerView of ChoicesFragment from the given root view and nulls it on
 * unbind, throwing if unbind runs twice.
 */
package gal.xunta.profesorado.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class ChoicesFragment_ViewBinding implements Unbinder {
  private ChoicesFragment target;

  public ChoicesFragment_ViewBinding(ChoicesFragment target, View source) {
    this.target = target;

    // Throws an exception naming rvChoices if the id is missing or the view is not a RecyclerView.
    target.rvChoices = Utils.findRequiredViewAsType(source, R.id.fragment_choices_rv, "field 'rvChoices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChoices = null;
  }
}
