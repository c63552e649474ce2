/*
 * Binds a loading-placeholder item whose whole layout is one ShimmerFrameLayout. That view is both
 * the root and the single bound field. bind casts the given root without any id lookup, so the
 * root must itself be a ShimmerFrameLayout. The inflate overloads inflate the item and pass its
 * root to bind.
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

public final class ItemSkeletonNotificationsBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout notificationsLoadingSkeleton;

  private ItemSkeletonNotificationsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout notificationsLoadingSkeleton) {
    this.rootView = rootView;
    this.notificationsLoadingSkeleton = notificationsLoadingSkeleton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done manually after inflation, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemSkeletonNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonNotificationsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView. A root of another type throws ClassCastException here.
    ShimmerFrameLayout notificationsLoadingSkeleton = (ShimmerFrameLayout) rootView;

    return new ItemSkeletonNotificationsBinding((ShimmerFrameLayout) rootView,
        notificationsLoadingSkeleton);
  }
}
