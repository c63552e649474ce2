/*
 * Binds the new message layout, a RelativeLayout root containing one RecyclerView, to typed
 * fields. inflate produces the tree from the resource and passes its root to bind. bind finds the
 * recycler by id and builds the instance, or throws naming the missing id, and getRoot returns the
 * relative layout.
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

public final class NewMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentNewMessageRv;

  private NewMessageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentNewMessageRv) {
    this.rootView = rootView;
    this.fragmentNewMessageRv = fragmentNewMessageRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_message_layout, parent, false);
    // parent is dereferenced only when attachToParent is true, so the one-argument inflate, which
    // passes null and false, never touches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMessageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_new_message_rv;
      RecyclerView fragmentNewMessageRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewMessageRv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with a
      // ClassCastException rather than with the missing-view error.
      return new NewMessageLayoutBinding((RelativeLayout) rootView, fragmentNewMessageRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
