/*
 * Binds the tutoring_empty_view layout, a RelativeLayout root with one TextView; inflate builds
 * the tree and bind looks the TextView up by id and wraps it with the root.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class TutoringEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyTutoringTv;

  private TutoringEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyTutoringTv) {
    this.rootView = rootView;
    this.emptyTutoringTv = emptyTutoringTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutoringEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutoringEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind needs; attaching is
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tutoring_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutoringEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_tutoring_tv;
      TextView emptyTutoringTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTutoringTv == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a RelativeLayout.
      return new TutoringEmptyViewBinding((RelativeLayout) rootView, emptyTutoringTv);
    }
    // Reached only through the break, when empty_tutoring_tv is not under the root; the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
