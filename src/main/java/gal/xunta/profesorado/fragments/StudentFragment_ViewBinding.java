/*
 * Binds a StudentFragment to its layout with ButterKnife, copying views from source into the
 * fragment's non-private fields and clearing them again in unbind. Each of the five weekday fields
 * pairs a LinearLayout with an ImageView from an indicator_ ID. TextViews are bound only for
 * Tuesday, Wednesday and Thursday. A ViewPager completes the set. Construction needs the inflated
 * layout, and unbind may run once.
 */
package gal.xunta.profesorado.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class StudentFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private StudentFragment target;

  public StudentFragment_ViewBinding(StudentFragment target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong class makes ButterKnife throw IllegalStateException,
    // with the quoted field named in the message. Earlier assignments remain in place.
    target.llMonday = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_ll_l, "field 'llMonday'", LinearLayout.class);
    target.ivMonday = Utils.findRequiredViewAsType(source, R.id.indicator_l, "field 'ivMonday'", ImageView.class);
    target.llTuesday = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_ll_m, "field 'llTuesday'", LinearLayout.class);
    target.ivTuesday = Utils.findRequiredViewAsType(source, R.id.indicator_m, "field 'ivTuesday'", ImageView.class);
    target.llWednesday = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_ll_x, "field 'llWednesday'", LinearLayout.class);
    target.ivWednesday = Utils.findRequiredViewAsType(source, R.id.indicator_x, "field 'ivWednesday'", ImageView.class);
    target.llThursday = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_ll_j, "field 'llThursday'", LinearLayout.class);
    target.ivThursday = Utils.findRequiredViewAsType(source, R.id.indicator_j, "field 'ivThursday'", ImageView.class);
    target.llFriday = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_ll_v, "field 'llFriday'", LinearLayout.class);
    target.ivFriday = Utils.findRequiredViewAsType(source, R.id.indicator_v, "field 'ivFriday'", ImageView.class);
    target.tvTuesday = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_tv_tuesday, "field 'tvTuesday'", TextView.class);
    target.tvWednesday = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_tv_wednesday, "field 'tvWednesday'", TextView.class);
    target.tvThursday = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_tv_thursday, "field 'tvThursday'", TextView.class);
    // The ViewPager is only located; no adapter is attached here.
    target.pagerWeek = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_vp, "field 'pagerWeek'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudentFragment target = this.target;
    // Calling unbind twice throws here instead of clearing fields on an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field from the constructor is nulled, so the fragment no longer references the old
    // view hierarchy.
    target.llMonday = null;
    target.ivMonday = null;
    target.llTuesday = null;
    target.ivTuesday = null;
    target.llWednesday = null;
    target.ivWednesday = null;
    target.llThursday = null;
    target.ivThursday = null;
    target.llFriday = null;
    target.ivFriday = null;
    target.tvTuesday = null;
    target.tvWednesday = null;
    target.tvThursday = null;
    target.pagerWeek = null;
  }
}
