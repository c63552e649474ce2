/*
 * Binds the fragment_schedule_day layout, whose RelativeLayout root holds a RecyclerView and an
 * included section exposed as a NoResultsLayoutBinding. Inflation and binding follow one path.
 * inflate hands the layout root to bind, which checks both children in turn. The instance is
 * constructed only when both exist, and the root is cast to RelativeLayout last.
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

public final class FragmentScheduleDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentScheduleRv;

  @NonNull
  public final NoResultsLayoutBinding noResultsLayout;

  private FragmentScheduleDayBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentScheduleRv, @NonNull NoResultsLayoutBinding noResultsLayout) {
    this.rootView = rootView;
    this.fragmentScheduleRv = fragmentScheduleRv;
    this.noResultsLayout = noResultsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against any container; the
    // three-argument form takes a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fragment_schedule_rv;
      RecyclerView fragmentScheduleRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScheduleRv == null) {
        break missingId;
      }

      id = R.id.no_results_layout;
      View noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }
      // The nested binding is handed the found included view, not this layout's root, and is
      // created only after that view exists.
      NoResultsLayoutBinding binding_noResultsLayout = NoResultsLayoutBinding.bind(noResultsLayout);

      // The RelativeLayout cast is last, so a root of another class passes both lookups and then
      // fails here with ClassCastException.
      return new FragmentScheduleDayBinding((RelativeLayout) rootView, fragmentScheduleRv,
          binding_noResultsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
