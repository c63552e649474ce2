/*
 * Binds app_bar_main: a CoordinatorLayout root with a Toolbar, a title TextView, two ImageViews, a
 * TextView and a RelativeLayout. ActivityMainBinding.bind gets an instance by passing its
 * include_toolbar view here, so a missing id in this layout surfaces while binding the main
 * activity. The layout can also be inflated on its own through either inflate overload. Lookups
 * run in field order, and the first missing id is named in the thrown NullPointerException.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView drawerIcon;

  /**
   * Held as a RelativeLayout, so a visibility change on it applies to everything inside it.
   */
  @NonNull
  public final RelativeLayout mainActivityPb;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightTextButton;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView appBarTitle,
      @NonNull ImageView drawerIcon, @NonNull RelativeLayout mainActivityPb,
      @NonNull ImageView rightIcon, @NonNull TextView rightTextButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.drawerIcon = drawerIcon;
    this.mainActivityPb = mainActivityPb;
    this.rightIcon = rightIcon;
    this.rightTextButton = rightTextButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent; when reached through ActivityMainBinding, no inflate
    // runs here, only bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from ActivityMainBinding, rootView is the include_toolbar view, which must itself
   * be a CoordinatorLayout for the cast at the end to succeed.
   */
  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    // The order is app_bar_title, drawer_icon, main_activity_pb, right_icon, right_text_button,
    // toolbar. If both right views are absent, only right_icon is reported.
    missingId: {
      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.drawer_icon;
      ImageView drawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon == null) {
        break missingId;
      }

      id = R.id.main_activity_pb;
      RelativeLayout mainActivityPb = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityPb == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_text_button;
      TextView rightTextButton = ViewBindings.findChildViewById(rootView, id);
      if (rightTextButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every child is present by this point; the CoordinatorLayout cast is the last check that
      // can fail.
      return new AppBarMainBinding((CoordinatorLayout) rootView, appBarTitle, drawerIcon,
          mainActivityPb, rightIcon, rightTextButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
