/*
 * Binds the notifications layout, whose RelativeLayout root holds a RecyclerView, a
 * SwipeRefreshLayout and two included sub-layouts. inflate creates the tree and passes the root to
 * bind. bind finds each child by id, wraps the two included views in their own binding classes,
 * and builds the object only if all four lookups succeed. Callers reach the children of the
 * included layouts through noResultsLayout and shimmerLoading, not through views stored here.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a View; its root is the view found under no_results_layout.
   */
  @NonNull
  public final NoResultsLayoutBinding noResultsLayout;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final ItemSkeletonNotificationsBinding shimmerLoading;

  @NonNull
  public final SwipeRefreshLayout srlNotifications;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull NoResultsLayoutBinding noResultsLayout, @NonNull RecyclerView rvNotifications,
      @NonNull ItemSkeletonNotificationsBinding shimmerLoading,
      @NonNull SwipeRefreshLayout srlNotifications) {
    this.rootView = rootView;
    this.noResultsLayout = noResultsLayout;
    this.rvNotifications = rvNotifications;
    this.shimmerLoading = shimmerLoading;
    this.srlNotifications = srlNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_results_layout;
      View noResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLayout == null) {
        break missingId;
      }
      // The included view is bound at once, before the later ids are checked, so this nested bind
      // runs even if a later lookup then fails.
      NoResultsLayoutBinding binding_noResultsLayout = NoResultsLayoutBinding.bind(noResultsLayout);

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      View shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }
      // This view is found as a plain View and gets its typed children only through the nested
      // binding, bound right away like the one above.
      ItemSkeletonNotificationsBinding binding_shimmerLoading = ItemSkeletonNotificationsBinding.bind(shimmerLoading);

      id = R.id.srl_notifications;
      SwipeRefreshLayout srlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (srlNotifications == null) {
        break missingId;
      }

      // Stores the nested bindings, not the raw views found for them. The root must be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, binding_noResultsLayout,
          rvNotifications, binding_shimmerLoading, srlNotifications);
    }
    // id names the first lookup that failed, in the order no_results_layout, rv_notifications,
    // shimmer_loading, srl_notifications.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
