/*
 * Binds activity_main, whose DrawerLayout root is exposed twice, as the root and as
 * activityMainDrawerLayout, alongside a NavigationView and three included layouts. Each included
 * layout is found by id and then handed to its own binding's bind. A view missing inside an
 * include therefore throws from that nested bind before this one finishes. The resulting tree of
 * bindings lets callers reach nested views as, for example, includeToolbar.toolbar.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import gal.xunta.profesorado.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView. bind takes it from a cast of the root rather than a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final DrawerLayout activityMainDrawerLayout;

  @NonNull
  public final AppBarMainBinding includeToolbar;

  @NonNull
  public final MenuOptionsLayoutBinding menuOptions;

  @NonNull
  public final NavHeaderMainBinding navHeader;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout activityMainDrawerLayout, @NonNull AppBarMainBinding includeToolbar,
      @NonNull MenuOptionsLayoutBinding menuOptions, @NonNull NavHeaderMainBinding navHeader,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.activityMainDrawerLayout = activityMainDrawerLayout;
    this.includeToolbar = includeToolbar;
    this.menuOptions = menuOptions;
    this.navHeader = navHeader;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException here rather than with a missing-id message.
      DrawerLayout activityMainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // AppBarMainBinding.bind searches inside the included view for its own ids, such as toolbar.
      // Its failure surfaces as a NullPointerException naming that inner id, not include_toolbar.
      AppBarMainBinding binding_includeToolbar = AppBarMainBinding.bind(includeToolbar);

      id = R.id.menu_options;
      View menuOptions = ViewBindings.findChildViewById(rootView, id);
      if (menuOptions == null) {
        break missingId;
      }
      MenuOptionsLayoutBinding binding_menuOptions = MenuOptionsLayoutBinding.bind(menuOptions);

      id = R.id.nav_header;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderMainBinding binding_navHeader = NavHeaderMainBinding.bind(navHeader);

      id = R.id.nav_view;
      // Unlike the three includes, the NavigationView is stored directly with no nested binding,
      // so only its presence is checked here.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, activityMainDrawerLayout,
          binding_includeToolbar, binding_menuOptions, binding_navHeader, navView);
    }
    // id holds whichever of include_toolbar, menu_options, nav_header or nav_view was not found.
    // The root itself is never named, because it is cast rather than looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
