/*
 * Gives typed access to the fragment_groups layout: a RelativeLayout root holding a RecyclerView
 * and two included layouts, each wrapped in its own binding class. inflate creates the layout and
 * calls bind. bind resolves the list first, then the no-results layout, then the shimmer layout.
 * It throws with the name of the first id it cannot find.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentGroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentGroupsRv;

  /**
   * The same NoResultsLayoutBinding type is reached in fragment_faults through the id
   * no_results_layout; here its id is no_results.
   */
  @NonNull
  public final NoResultsLayoutBinding noResults;

  @NonNull
  public final ShimmerGroupSelectionBinding shimmer;

  private FragmentGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentGroupsRv, @NonNull NoResultsLayoutBinding noResults,
      @NonNull ShimmerGroupSelectionBinding shimmer) {
    this.rootView = rootView;
    this.fragmentGroupsRv = fragmentGroupsRv;
    this.noResults = noResults;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_groups_rv;
      // If a view under this id exists but is not a RecyclerView, the assignment fails with a
      // ClassCastException rather than the missing-view message.
      RecyclerView fragmentGroupsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupsRv == null) {
        break missingId;
      }

      id = R.id.no_results;
      View noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before the shimmer id is looked up.
      NoResultsLayoutBinding binding_noResults = NoResultsLayoutBinding.bind(noResults);

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerGroupSelectionBinding binding_shimmer = ShimmerGroupSelectionBinding.bind(shimmer);

      // Only the root's type is checked by this cast; the three children were matched by id and by
      // the types they are assigned to.
      return new FragmentGroupsBinding((RelativeLayout) rootView, fragmentGroupsRv,
          binding_noResults, binding_shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
