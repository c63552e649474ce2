/*
 * Wraps the shimmer_chat_list layout, whose root is a ShimmerFrameLayout and which exposes no
 * other views; inflate builds the tree and bind wraps its root.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import gal.xunta.profesorado.R;

public final class ShimmerChatListBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout fragmentMailboxShimmer;

  private ShimmerChatListBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout fragmentMailboxShimmer) {
    this.rootView = rootView;
    this.fragmentMailboxShimmer = fragmentMailboxShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching happens below, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.shimmer_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerChatListBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message "rootView" instead of failing at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShimmerFrameLayout.
    ShimmerFrameLayout fragmentMailboxShimmer = (ShimmerFrameLayout) rootView;

    return new ShimmerChatListBinding((ShimmerFrameLayout) rootView, fragmentMailboxShimmer);
  }
}
