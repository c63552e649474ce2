/*
 * Turns the fragment_fault_detail layout, rooted in a NestedScrollView, into typed references to
 * one image view, one linear layout and eight text views. Each inflate builds the tree and passes
 * its root to bind. bind resolves the ten ids one after another and builds the binding only after
 * every lookup has returned a view. The first id with no matching view stops bind with a
 * NullPointerException carrying that id's resource name, so a returned binding never has a null
 * field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentFaultDetailBinding implements ViewBinding {
  /**
   * Root of the tree, typed as NestedScrollView so getRoot can return it directly.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView faultDetailIvImage;

  @NonNull
  public final LinearLayout faultDetailLlDate;

  @NonNull
  public final TextView faultDetailTvClass;

  @NonNull
  public final TextView faultDetailTvDate;

  @NonNull
  public final TextView faultDetailTvFaultType;

  @NonNull
  public final TextView faultDetailTvReasons;

  @NonNull
  public final TextView faultDetailTvState;

  @NonNull
  public final TextView faultDetailTvStudent;

  @NonNull
  public final TextView faultDetailTvSubject;

  @NonNull
  public final TextView faultDetailTvTime;

  /**
   * Private and only called at the end of bind, so all ten views here have passed a null check and
   * come from the same root.
   */
  private FragmentFaultDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView faultDetailIvImage, @NonNull LinearLayout faultDetailLlDate,
      @NonNull TextView faultDetailTvClass, @NonNull TextView faultDetailTvDate,
      @NonNull TextView faultDetailTvFaultType, @NonNull TextView faultDetailTvReasons,
      @NonNull TextView faultDetailTvState, @NonNull TextView faultDetailTvStudent,
      @NonNull TextView faultDetailTvSubject, @NonNull TextView faultDetailTvTime) {
    this.rootView = rootView;
    this.faultDetailIvImage = faultDetailIvImage;
    this.faultDetailLlDate = faultDetailLlDate;
    this.faultDetailTvClass = faultDetailTvClass;
    this.faultDetailTvDate = faultDetailTvDate;
    this.faultDetailTvFaultType = faultDetailTvFaultType;
    this.faultDetailTvReasons = faultDetailTvReasons;
    this.faultDetailTvState = faultDetailTvState;
    this.faultDetailTvStudent = faultDetailTvStudent;
    this.faultDetailTvSubject = faultDetailTvSubject;
    this.faultDetailTvTime = faultDetailTvTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the result carries no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters derived from parent
    // while still returning the root itself for bind to cast.
    View root = inflater.inflate(R.layout.fragment_fault_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, or this call fails on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaultDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order, so the reported id is always the earliest missing one, not
    // every missing one.
    missingId: {
      id = R.id.fault_detail_iv_image;
      // The lookup is generic, so the view carrying this id must be an ImageView or the assignment
      // throws ClassCastException; the same holds for each typed lookup below.
      ImageView faultDetailIvImage = ViewBindings.findChildViewById(rootView, id);
      if (faultDetailIvImage == null) {
        break missingId;
      }

      id = R.id.fault_detail_ll_date;
      LinearLayout faultDetailLlDate = ViewBindings.findChildViewById(rootView, id);
      if (faultDetailLlDate == null) {
        break missingId;
      }

      id = R.id.fault_detail_tv_class;
      TextView faultDetailTvClass = ViewBindings.findChildViewById(rootView, id);
      if (faultDetailTvClass == null) {
        break missingId;
      }

      id = R.id.fault_detail_tv_date;
      TextView faultDetailTvDate = ViewBindings.findChildViewById(rootView, id);
      if (faultDetailTvDate == null) {
        break missingId;
      }

      id = R.id.fault_detail_tv_fault_type;
      TextView faultDetailTvFaultType = ViewBindings.findChildViewById(rootView, id);
      if (faultDetailTvFaultType == null) {
        break missingId;
      }

      id = R.id.fault_detail_tv_reasons;
      TextView faultDetailTvReasons = ViewBindings.findChildViewById(rootView, id);
      if (faultDetailTvReasons == null) {
        break missingId;
      }

      id = R.id.fault_detail_tv_state;
      TextView faultDetailTvState = ViewBindings.findChildViewById(rootView, id);
      if (faultDetailTvState == null) {
        break missingId;
      }

      id = R.id.fault_detail_tv_student;
      TextView faultDetailTvStudent = ViewBindings.findChildViewById(rootView, id);
      if (faultDetailTvStudent == null) {
        break missingId;
      }

      id = R.id.fault_detail_tv_subject;
      TextView faultDetailTvSubject = ViewBindings.findChildViewById(rootView, id);
      if (faultDetailTvSubject == null) {
        break missingId;
      }

      id = R.id.fault_detail_tv_time;
      TextView faultDetailTvTime = ViewBindings.findChildViewById(rootView, id);
      if (faultDetailTvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root given to bind to
      // be a NestedScrollView, otherwise ClassCastException is thrown after the lookups.
      return new FragmentFaultDetailBinding((NestedScrollView) rootView, faultDetailIvImage,
          faultDetailLlDate, faultDetailTvClass, faultDetailTvDate, faultDetailTvFaultType,
          faultDetailTvReasons, faultDetailTvState, faultDetailTvStudent, faultDetailTvSubject,
          faultDetailTvTime);
    }
    // For example, if the first six views are found but fault_detail_tv_state is absent, bind
    // stops at that check without looking up the student, subject or time views, and the message
    // names fault_detail_tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
