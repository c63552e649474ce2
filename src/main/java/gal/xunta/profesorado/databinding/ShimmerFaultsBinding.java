/*
 * Wraps the shimmer_faults layout, a lone ShimmerFrameLayout root with no child views looked up;
 * inflate creates it and bind casts and stores it.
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

public final class ShimmerFaultsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout fragmentMailboxShimmer;

  private ShimmerFaultsBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static ShimmerFaultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerFaultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind expects; addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.shimmer_faults, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerFaultsBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the layout root is any other view type.
    ShimmerFrameLayout fragmentMailboxShimmer = (ShimmerFrameLayout) rootView;

    return new ShimmerFaultsBinding((ShimmerFrameLayout) rootView, fragmentMailboxShimmer);
  }
}
