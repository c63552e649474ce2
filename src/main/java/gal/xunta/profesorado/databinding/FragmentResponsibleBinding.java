/*
 * Gives typed access to the fragment_responsible layout: a RecyclerView plus an included section,
 * which it wraps in its own NoResultsLayoutBinding. Both inflate overloads end in bind. bind finds
 * the two children by id and only then builds the instance, so neither field is ever null.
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

public final class FragmentResponsibleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentResponsibleRv;

  @NonNull
  public final NoResultsLayoutBinding noResults;

  private FragmentResponsibleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentResponsibleRv, @NonNull NoResultsLayoutBinding noResults) {
    this.rootView = rootView;
    this.fragmentResponsibleRv = fragmentResponsibleRv;
    this.noResults = noResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResponsibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResponsibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is what gets bound. Attaching,
    // when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_responsible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResponsibleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fragment_responsible_rv;
      RecyclerView fragmentResponsibleRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResponsibleRv == null) {
        break missingId;
      }

      id = R.id.no_results;
      View noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }
      // Runs only after the no_results view was found. Anything this call throws leaves the method
      // uncaught, without the missing-id message below.
      NoResultsLayoutBinding binding_noResults = NoResultsLayoutBinding.bind(noResults);

      return new FragmentResponsibleBinding((RelativeLayout) rootView, fragmentResponsibleRv,
          binding_noResults);
    }
    // Example: if fragment_responsible_rv is found but no_results is not, id is R.id.no_results
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
