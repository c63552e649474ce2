/*
 * Binds the tutoring overview layout, whose root is a RelativeLayout, to three LinearLayout and
 * RecyclerView pairs, a TextView and four included sub-layouts. Each included sub-layout is
 * wrapped in its own binding type. bind looks the views up in a fixed order. Whenever an included
 * layout's root is found, bind delegates to that layout's own bind, so a missing view inside an
 * include fails there rather than here. The inflate overloads funnel into bind, and the finished
 * object is immutable.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

/**
 * Holds references to views inside one inflated RelativeLayout. The nested binding fields give
 * typed access to the children of the included layouts.
 */
public final class FragmentTutoringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the subtree found under confirmed_error_inc. pendingErrorInc and rejectedErrorInc use
   * the same binding type on separate subtrees.
   */
  @NonNull
  public final TutoringEmptyViewBinding confirmedErrorInc;

  @NonNull
  public final LinearLayout fragmentTutoringLlConfirmed;

  @NonNull
  public final LinearLayout fragmentTutoringLlPending;

  @NonNull
  public final LinearLayout fragmentTutoringLlRejected;

  @NonNull
  public final RecyclerView fragmentTutoringRvConfirmed;

  @NonNull
  public final RecyclerView fragmentTutoringRvPending;

  @NonNull
  public final RecyclerView fragmentTutoringRvRejected;

  @NonNull
  public final TextView fragmentTutoringTvSeeAll;

  /**
   * Built by NoResultsLayoutBinding.bind from the view found under the no_results id.
   */
  @NonNull
  public final NoResultsLayoutBinding noResults;

  @NonNull
  public final TutoringEmptyViewBinding pendingErrorInc;

  @NonNull
  public final TutoringEmptyViewBinding rejectedErrorInc;

  private FragmentTutoringBinding(@NonNull RelativeLayout rootView,
      @NonNull TutoringEmptyViewBinding confirmedErrorInc,
      @NonNull LinearLayout fragmentTutoringLlConfirmed,
      @NonNull LinearLayout fragmentTutoringLlPending,
      @NonNull LinearLayout fragmentTutoringLlRejected,
      @NonNull RecyclerView fragmentTutoringRvConfirmed,
      @NonNull RecyclerView fragmentTutoringRvPending,
      @NonNull RecyclerView fragmentTutoringRvRejected,
      @NonNull TextView fragmentTutoringTvSeeAll, @NonNull NoResultsLayoutBinding noResults,
      @NonNull TutoringEmptyViewBinding pendingErrorInc,
      @NonNull TutoringEmptyViewBinding rejectedErrorInc) {
    this.rootView = rootView;
    this.confirmedErrorInc = confirmedErrorInc;
    this.fragmentTutoringLlConfirmed = fragmentTutoringLlConfirmed;
    this.fragmentTutoringLlPending = fragmentTutoringLlPending;
    this.fragmentTutoringLlRejected = fragmentTutoringLlRejected;
    this.fragmentTutoringRvConfirmed = fragmentTutoringRvConfirmed;
    this.fragmentTutoringRvPending = fragmentTutoringRvPending;
    this.fragmentTutoringRvRejected = fragmentTutoringRvRejected;
    this.fragmentTutoringTvSeeAll = fragmentTutoringTvSeeAll;
    this.noResults = noResults;
    this.pendingErrorInc = pendingErrorInc;
    this.rejectedErrorInc = rejectedErrorInc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller owns attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_tutoring, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all eleven lookups succeed. The first id that is not found produces
   * a NullPointerException naming that resource.
   */
  @NonNull
  public static FragmentTutoringBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path after the block can name the view
      // that was missing.
      id = R.id.confirmed_error_inc;
      View confirmedErrorInc = ViewBindings.findChildViewById(rootView, id);
      if (confirmedErrorInc == null) {
        break missingId;
      }
      // An include is located by the id set on it in this layout, then bound as a whole. Any
      // failure inside the nested bind propagates as that class's own exception.
      TutoringEmptyViewBinding binding_confirmedErrorInc = TutoringEmptyViewBinding.bind(confirmedErrorInc);

      id = R.id.fragment_tutoring_ll_confirmed;
      LinearLayout fragmentTutoringLlConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutoringLlConfirmed == null) {
        break missingId;
      }

      id = R.id.fragment_tutoring_ll_pending;
      LinearLayout fragmentTutoringLlPending = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutoringLlPending == null) {
        break missingId;
      }

      id = R.id.fragment_tutoring_ll_rejected;
      LinearLayout fragmentTutoringLlRejected = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutoringLlRejected == null) {
        break missingId;
      }

      id = R.id.fragment_tutoring_rv_confirmed;
      RecyclerView fragmentTutoringRvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutoringRvConfirmed == null) {
        break missingId;
      }

      id = R.id.fragment_tutoring_rv_pending;
      RecyclerView fragmentTutoringRvPending = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutoringRvPending == null) {
        break missingId;
      }

      id = R.id.fragment_tutoring_rv_rejected;
      RecyclerView fragmentTutoringRvRejected = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutoringRvRejected == null) {
        break missingId;
      }

      id = R.id.fragment_tutoring_tv_see_all;
      TextView fragmentTutoringTvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTutoringTvSeeAll == null) {
        break missingId;
      }

      // The no-results include is handled like the other includes: found as a plain View first,
      // then bound by its own type.
      id = R.id.no_results;
      View noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }
      NoResultsLayoutBinding binding_noResults = NoResultsLayoutBinding.bind(noResults);

      id = R.id.pending_error_inc;
      View pendingErrorInc = ViewBindings.findChildViewById(rootView, id);
      if (pendingErrorInc == null) {
        break missingId;
      }
      TutoringEmptyViewBinding binding_pendingErrorInc = TutoringEmptyViewBinding.bind(pendingErrorInc);

      id = R.id.rejected_error_inc;
      View rejectedErrorInc = ViewBindings.findChildViewById(rootView, id);
      if (rejectedErrorInc == null) {
        break missingId;
      }
      TutoringEmptyViewBinding binding_rejectedErrorInc = TutoringEmptyViewBinding.bind(rejectedErrorInc);

      // Throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new FragmentTutoringBinding((RelativeLayout) rootView, binding_confirmedErrorInc,
          fragmentTutoringLlConfirmed, fragmentTutoringLlPending, fragmentTutoringLlRejected,
          fragmentTutoringRvConfirmed, fragmentTutoringRvPending, fragmentTutoringRvRejected,
          fragmentTutoringTvSeeAll, binding_noResults, binding_pendingErrorInc,
          binding_rejectedErrorInc);
    }
    // Only reached through a break, with id naming the failed lookup. The id is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
