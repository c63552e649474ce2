/*
 * Turns the fragment_create_message layout into typed references to three relative layouts. The
 * inflate methods build the tree and hand its root to bind. bind finds the three views by id in a
 * fixed order and calls the private constructor only when all three are present. On the first
 * missing view it throws a NullPointerException with that view's resource name, so no partially
 * filled binding is ever returned.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentCreateMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragmentNewMessageRlDifusion;

  @NonNull
  public final RelativeLayout fragmentNewMessageRlGroup;

  @NonNull
  public final RelativeLayout fragmentNewMessageRlPrivate;

  /**
   * Reached only from bind, so the three layouts passed here have already been checked for null.
   */
  private FragmentCreateMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentNewMessageRlDifusion,
      @NonNull RelativeLayout fragmentNewMessageRlGroup,
      @NonNull RelativeLayout fragmentNewMessageRlPrivate) {
    this.rootView = rootView;
    this.fragmentNewMessageRlDifusion = fragmentNewMessageRlDifusion;
    this.fragmentNewMessageRlGroup = fragmentNewMessageRlGroup;
    this.fragmentNewMessageRlPrivate = fragmentNewMessageRlPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: with a null parent and no attaching, the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_create_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the one-argument inflate never
      // takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateMessageBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_new_message_rl_difusion;
      RelativeLayout fragmentNewMessageRlDifusion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewMessageRlDifusion == null) {
        break missingId;
      }

      id = R.id.fragment_new_message_rl_group;
      RelativeLayout fragmentNewMessageRlGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewMessageRlGroup == null) {
        break missingId;
      }

      id = R.id.fragment_new_message_rl_private;
      RelativeLayout fragmentNewMessageRlPrivate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewMessageRlPrivate == null) {
        break missingId;
      }

      // Casting requires the root passed to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown here after all lookups succeed.
      return new FragmentCreateMessageBinding((LinearLayout) rootView,
          fragmentNewMessageRlDifusion, fragmentNewMessageRlGroup, fragmentNewMessageRlPrivate);
    }
    // Only the first missing id is reported. If both fragment_new_message_rl_group and
    // fragment_new_message_rl_private are absent, the message names only the group layout, because
    // that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
