/*
 * Gives typed access to the fragment_choices layout: a LinearLayout root holding one RecyclerView.
 * The inflate overloads create the tree and pass its root to bind, which finds the RecyclerView by
 * id, or throws naming its id if it is absent.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentChoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentChoicesRv;

  private FragmentChoicesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentChoicesRv) {
    this.rootView = rootView;
    this.fragmentChoicesRv = fragmentChoicesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is this layout's own; it is added to parent only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoicesBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.fragment_choices_rv;
      RecyclerView fragmentChoicesRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChoicesRv == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayout root; any other type throws
      // ClassCastException.
      return new FragmentChoicesBinding((LinearLayout) rootView, fragmentChoicesRv);
    }
    // Turns fragment_choices_rv's id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
