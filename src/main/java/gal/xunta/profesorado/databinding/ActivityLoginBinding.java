/*
 * Binds the activity_login layout, exposing a ProgressBar, a RelativeLayout and a FrameLayout
 * found by id under a RelativeLayout root. Both inflate overloads funnel into bind, which resolves
 * each id in turn and throws a NullPointerException naming the first one missing. After that the
 * references are fixed for the object's life.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar activityLoginPb;

  @NonNull
  public final RelativeLayout activityLoginRlLoading;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar activityLoginPb, @NonNull RelativeLayout activityLoginRlLoading,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.activityLoginPb = activityLoginPb;
    this.activityLoginRlLoading = activityLoginRlLoading;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build the root's LayoutParams from
    // it, so the layout's width and height attributes take effect once the root is added.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    // Ids are checked in the order activity_login_pb, activity_login_rl_loading, main_container. A
    // layout lacking the last two reports only activity_login_rl_loading.
    missingId: {
      id = R.id.activity_login_pb;
      ProgressBar activityLoginPb = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginPb == null) {
        break missingId;
      }

      id = R.id.activity_login_rl_loading;
      RelativeLayout activityLoginRlLoading = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginRlLoading == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root cast comes after the child checks, so a missing child is reported before any
      // ClassCastException for a root that is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, activityLoginPb,
          activityLoginRlLoading, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
