/*
 * Wraps the shimmer_group_selection layout, whose only bound view is its ShimmerFrameLayout root;
 * inflate builds it and bind casts it into both fields.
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

public final class ShimmerGroupSelectionBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout fragmentGroupsShimmer;

  private ShimmerGroupSelectionBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout fragmentGroupsShimmer) {
    this.rootView = rootView;
    this.fragmentGroupsShimmer = fragmentGroupsShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerGroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root because attachToRoot is false; the parent, if any, only lends
    // layout parameters until addView below.
    View root = inflater.inflate(R.layout.shimmer_group_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerGroupSelectionBinding bind(@NonNull View rootView) {
    // Fails early with the message "rootView" when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ShimmerFrameLayout.
    ShimmerFrameLayout fragmentGroupsShimmer = (ShimmerFrameLayout) rootView;

    return new ShimmerGroupSelectionBinding((ShimmerFrameLayout) rootView, fragmentGroupsShimmer);
  }
}
