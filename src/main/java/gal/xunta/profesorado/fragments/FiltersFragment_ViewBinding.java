/*
 * Connects FiltersFragment's eleven bound view fields to views found under source, and clears them
 * again on unbind. The constructor looks up each id and casts it to the field's type.
 * Utils.findRequiredViewAsType throws if an id is missing from the layout or has the wrong type,
 * and its message quotes the named field. unbind works once: it clears this.target before nulling
 * the fields, so a second call hits the null check and throws.
 */
package gal.xunta.profesorado.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gal.xunta.profesorado.R;

public class FiltersFragment_ViewBinding implements Unbinder {
  private FiltersFragment target;

  public FiltersFragment_ViewBinding(FiltersFragment target, View source) {
    this.target = target;

    // The seven option rows are bound first, then the two add icons and the two RecyclerViews;
    // FiltersFragment uses all eleven.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.filters_layout_ov_faults_all, "field 'llAll'", LinearLayout.class);
    target.llJustified = Utils.findRequiredViewAsType(source, R.id.filters_layout_ov_faults_justified, "field 'llJustified'", LinearLayout.class);
    target.llUnjustified = Utils.findRequiredViewAsType(source, R.id.filters_layout_ov_faults_unjustified, "field 'llUnjustified'", LinearLayout.class);
    target.llPending = Utils.findRequiredViewAsType(source, R.id.filters_layout_ov_faults_pending, "field 'llPending'", LinearLayout.class);
    target.llTypeAll = Utils.findRequiredViewAsType(source, R.id.filters_layout_ov_type_all, "field 'llTypeAll'", LinearLayout.class);
    target.llTypePuntuality = Utils.findRequiredViewAsType(source, R.id.filters_layout_ov_type_puntuality, "field 'llTypePuntuality'", LinearLayout.class);
    target.llTypeAttendance = Utils.findRequiredViewAsType(source, R.id.filters_layout_ov_type_attendance, "field 'llTypeAttendance'", LinearLayout.class);
    target.ivAddCourse = Utils.findRequiredViewAsType(source, R.id.filters_layout_iv_add_course, "field 'ivAddCourse'", ImageView.class);
    target.ivAddSubject = Utils.findRequiredViewAsType(source, R.id.filters_layout_iv_add_subject, "field 'ivAddSubject'", ImageView.class);
    target.rvCourses = Utils.findRequiredViewAsType(source, R.id.filters_layout_rv_courses, "field 'rvCourses'", RecyclerView.class);
    target.rvSubjects = Utils.findRequiredViewAsType(source, R.id.filters_layout_rv_subjects, "field 'rvSubjects'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FiltersFragment target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAll = null;
    target.llJustified = null;
    target.llUnjustified = null;
    target.llPending = null;
    target.llTypeAll = null;
    target.llTypePuntuality = null;
    target.llTypeAttendance = null;
    target.ivAddCourse = null;
    target.ivAddSubject = null;
    target.rvCourses = null;
    target.rvSubjects = null;
  }
}
