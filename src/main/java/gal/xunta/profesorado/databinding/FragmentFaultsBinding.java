/*
 * Gives typed access to the views of the fragment_faults layout, so callers can reach them without
 * looking each one up by id. Both inflate overloads create the layout and pass its root to bind.
 * bind finds each required child by id in a fixed order and wraps the two included layouts in
 * their own binding classes. It then hands everything to the private constructor. If a view is
 * absent, binding stops with an exception that names that view's resource.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

/**
 * Instances come only from bind, which rejects every null lookup, so each public field is set once
 * and is never null.
 */
public final class FragmentFaultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fragmentFaultsBtnCancel;

  @NonNull
  public final Button fragmentFaultsBtnJustify;

  @NonNull
  public final AppCompatEditText fragmentFaultsEt;

  @NonNull
  public final LinearLayout fragmentFaultsLl;

  @NonNull
  public final LinearLayout fragmentFaultsLlButtons;

  @NonNull
  public final ProgressBar fragmentFaultsPbLoadingMore;

  @NonNull
  public final RecyclerView fragmentFaultsRv;

  @NonNull
  public final ShimmerFaultsBinding fragmentFaultsSl;

  @NonNull
  public final NoResultsLayoutBinding noResultsLayout;

  private FragmentFaultsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentFaultsBtnCancel, @NonNull Button fragmentFaultsBtnJustify,
      @NonNull AppCompatEditText fragmentFaultsEt, @NonNull LinearLayout fragmentFaultsLl,
      @NonNull LinearLayout fragmentFaultsLlButtons,
      @NonNull ProgressBar fragmentFaultsPbLoadingMore, @NonNull RecyclerView fragmentFaultsRv,
      @NonNull ShimmerFaultsBinding fragmentFaultsSl,
      @NonNull NoResultsLayoutBinding noResultsLayout) {
    this.rootView = rootView;
    this.fragmentFaultsBtnCancel = fragmentFaultsBtnCancel;
    this.fragmentFaultsBtnJustify = fragmentFaultsBtnJustify;
    this.fragmentFaultsEt = fragmentFaultsEt;
    this.fragmentFaultsLl = fragmentFaultsLl;
    this.fragmentFaultsLlButtons = fragmentFaultsLlButtons;
    this.fragmentFaultsPbLoadingMore = fragmentFaultsPbLoadingMore;
    this.fragmentFaultsRv = fragmentFaultsRv;
    this.fragmentFaultsSl = fragmentFaultsSl;
    this.noResultsLayout = noResultsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the layout root itself, which bind
    // needs, rather than the parent; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_faults, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaultsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The labeled block gives every failed lookup one exit; the return at its end is reached only
    // when all nine views exist.
    missingId: {
      id = R.id.fragment_faults_btn_cancel;
      // Lookups run in the order below, and only the first absent id is reported, so later views
      // are not checked once one fails.
      Button fragmentFaultsBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFaultsBtnCancel == null) {
        break missingId;
      }

      id = R.id.fragment_faults_btn_justify;
      Button fragmentFaultsBtnJustify = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFaultsBtnJustify == null) {
        break missingId;
      }

      id = R.id.fragment_faults_et;
      AppCompatEditText fragmentFaultsEt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFaultsEt == null) {
        break missingId;
      }

      id = R.id.fragment_faults_ll;
      LinearLayout fragmentFaultsLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFaultsLl == null) {
        break missingId;
      }

      id = R.id.fragment_faults_ll_buttons;
      LinearLayout fragmentFaultsLlButtons = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFaultsLlButtons == null) {
        break missingId;
      }

      id = R.id.fragment_faults_pb_loading_more;
      ProgressBar fragmentFaultsPbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFaultsPbLoadingMore == null) {
        break missingId;
      }

      id = R.id.fragment_faults_rv;
      RecyclerView fragmentFaultsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFaultsRv == null) {
        break missingId;
      }

      id = R.id.fragment_faults_sl;
      // Looked up as a plain View because this id marks the root of an included layout, which the
      // next step wraps.
      View fragmentFaultsSl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFaultsSl == null) {
        break missingId;
      }
      // The include is wrapped by its own binding here, before the no_results_layout id is looked
      // up.
      ShimmerFaultsBinding binding_fragmentFaultsSl = ShimmerFaultsBinding.bind(fragmentFaultsSl);

      id = R.id.no_results_layout;
      View noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }
      NoResultsLayoutBinding binding_noResultsLayout = NoResultsLayoutBinding.bind(noResultsLayout);

      // The cast requires bind's argument to be the RelativeLayout root of fragment_faults; a root
      // of any other type fails at this cast.
      return new FragmentFaultsBinding((RelativeLayout) rootView, fragmentFaultsBtnCancel,
          fragmentFaultsBtnJustify, fragmentFaultsEt, fragmentFaultsLl, fragmentFaultsLlButtons,
          fragmentFaultsPbLoadingMore, fragmentFaultsRv, binding_fragmentFaultsSl,
          binding_noResultsLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing list
    // view yields a message ending in id/fragment_faults_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
