/*
 * Wraps one inflated row_confirmed_tutoring_records_layout tree and exposes typed references to
 * eight descendant views, plus rowConfirmedContainer, which is the root itself. Callers can call
 * inflate, which builds the tree from the layout resource and hands it to bind. They can also call
 * bind directly on a view they already hold. bind resolves every view by resource id once, so
 * later code reads the public fields instead of searching the tree again. The root must be a
 * LinearLayout, and bind fails with a NullPointerException naming the first id it cannot find.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

@SuppressWarnings("all")
public final class RowConfirmedTutoringRecordsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSubject;

  @NonNull
  public final ImageView roundTutoringIv;

  @NonNull
  public final LinearLayout rowConfirmedContainer;

  @NonNull
  public final TextView rowConfirmedTvClass;

  @NonNull
  public final TextView rowConfirmedTvHour;

  @NonNull
  public final TextView rowConfirmedTvMotive;

  @NonNull
  public final TextView rowConfirmedTvParent;

  @NonNull
  public final TextView rowConfirmedTvRequested;

  @NonNull
  public final TextView rowConfirmedTvStudent;

  private RowConfirmedTutoringRecordsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubject, @NonNull ImageView roundTutoringIv,
      @NonNull LinearLayout rowConfirmedContainer, @NonNull TextView rowConfirmedTvClass,
      @NonNull TextView rowConfirmedTvHour, @NonNull TextView rowConfirmedTvMotive,
      @NonNull TextView rowConfirmedTvParent, @NonNull TextView rowConfirmedTvRequested,
      @NonNull TextView rowConfirmedTvStudent) {
    this.rootView = rootView;
    this.llSubject = llSubject;
    this.roundTutoringIv = roundTutoringIv;
    this.rowConfirmedContainer = rowConfirmedContainer;
    this.rowConfirmedTvClass = rowConfirmedTvClass;
    this.rowConfirmedTvHour = rowConfirmedTvHour;
    this.rowConfirmedTvMotive = rowConfirmedTvMotive;
    this.rowConfirmedTvParent = rowConfirmedTvParent;
    this.rowConfirmedTvRequested = rowConfirmedTvRequested;
    this.rowConfirmedTvStudent = rowConfirmedTvStudent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConfirmedTutoringRecordsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConfirmedTutoringRecordsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated row rather than parent, which is
    // the view bind expects as its root; parent is passed only so layout parameters can be derived
    // for it.
    View root = inflater.inflate(R.layout.row_confirmed_tutoring_records_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConfirmedTutoringRecordsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break out of this block leaves id holding
    // the view that was not found. Lookups run in the order below and stop at the first miss.
    missingId: {
      id = R.id.ll_subject;
      LinearLayout llSubject = ViewBindings.findChildViewById(rootView, id);
      if (llSubject == null) {
        break missingId;
      }

      id = R.id.round_tutoring_iv;
      ImageView roundTutoringIv = ViewBindings.findChildViewById(rootView, id);
      if (roundTutoringIv == null) {
        break missingId;
      }

      // The container id names the root, which findChildViewById skips because it searches only
      // descendants, so the root is cast instead. A root that is not a LinearLayout throws
      // ClassCastException here, after the first two lookups have succeeded.
      LinearLayout rowConfirmedContainer = (LinearLayout) rootView;

      id = R.id.row_confirmed_tv_class;
      TextView rowConfirmedTvClass = ViewBindings.findChildViewById(rootView, id);
      if (rowConfirmedTvClass == null) {
        break missingId;
      }

      id = R.id.row_confirmed_tv_hour;
      TextView rowConfirmedTvHour = ViewBindings.findChildViewById(rootView, id);
      if (rowConfirmedTvHour == null) {
        break missingId;
      }

      id = R.id.row_confirmed_tv_motive;
      TextView rowConfirmedTvMotive = ViewBindings.findChildViewById(rootView, id);
      if (rowConfirmedTvMotive == null) {
        break missingId;
      }

      id = R.id.row_confirmed_tv_parent;
      TextView rowConfirmedTvParent = ViewBindings.findChildViewById(rootView, id);
      if (rowConfirmedTvParent == null) {
        break missingId;
      }

      id = R.id.row_confirmed_tv_requested;
      TextView rowConfirmedTvRequested = ViewBindings.findChildViewById(rootView, id);
      if (rowConfirmedTvRequested == null) {
        break missingId;
      }

      id = R.id.row_confirmed_tv_student;
      TextView rowConfirmedTvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rowConfirmedTvStudent == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is passed twice, once as rootView and once as
      // rowConfirmedContainer.
      return new RowConfirmedTutoringRecordsLayoutBinding((LinearLayout) rootView, llSubject,
          roundTutoringIv, rowConfirmedContainer, rowConfirmedTvClass, rowConfirmedTvHour,
          rowConfirmedTvMotive, rowConfirmedTvParent, rowConfirmedTvRequested,
          rowConfirmedTvStudent);
    }
    // Reached only through a break. The numeric id becomes its full resource name, for example one
    // ending in id/row_confirmed_tv_hour when only the hour label is absent, so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
