/*
 * Binds the pending-tutor-session layout. inflate creates it from
 * R.layout.fragment_pending_tutor_session, and bind finds its single RecyclerView by id and wraps
 * it together with the LinearLayout root. Since there is only one lookup, any missing-view failure
 * always names fragment_pending_tutor_session_rv.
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

public final class FragmentPendingTutorSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentPendingTutorSessionRv;

  private FragmentPendingTutorSessionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentPendingTutorSessionRv) {
    this.rootView = rootView;
    this.fragmentPendingTutorSessionRv = fragmentPendingTutorSessionRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingTutorSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingTutorSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only provides layout
    // params. addView attaches afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pending_tutor_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingTutorSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_pending_tutor_session_rv;
      RecyclerView fragmentPendingTutorSessionRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPendingTutorSessionRv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A different root type throws
      // ClassCastException instead of the missing-view NullPointerException below.
      return new FragmentPendingTutorSessionBinding((LinearLayout) rootView,
          fragmentPendingTutorSessionRv);
    }
    // The resource name comes back in package:id/entry form and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
