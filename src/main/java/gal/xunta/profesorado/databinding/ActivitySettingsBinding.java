/*
 * Binds activity_settings: a RelativeLayout root holding a FrameLayout, an AppBarLayout, a
 * Toolbar, a TextView, an ImageView and a second RelativeLayout, all reached through public final
 * fields. Callers inflate through either inflate overload or wrap an existing view with bind. Both
 * paths end in the same six id lookups, run in field order. Unlike ActivityMainBinding, the
 * toolbar views are held as plain views rather than through a nested binding, so each one is
 * looked up from this root.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gal.xunta.profesorado.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the only reference not found by id; bind obtains it by casting the
   * view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activitySettingsContainer;

  @NonNull
  public final TextView appBarTitleSettings;

  @NonNull
  public final ImageView drawerIconSettings;

  @NonNull
  public final AppBarLayout fragmentAboutToolbar;

  @NonNull
  public final RelativeLayout settingsActivityPb;

  @NonNull
  public final Toolbar toolbarSettings;

  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activitySettingsContainer, @NonNull TextView appBarTitleSettings,
      @NonNull ImageView drawerIconSettings, @NonNull AppBarLayout fragmentAboutToolbar,
      @NonNull RelativeLayout settingsActivityPb, @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.activitySettingsContainer = activitySettingsContainer;
    this.appBarTitleSettings = appBarTitleSettings;
    this.drawerIconSettings = drawerIconSettings;
    this.fragmentAboutToolbar = fragmentAboutToolbar;
    this.settingsActivityPb = settingsActivityPb;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_width and layout_height are dropped, because there
    // is no parent to build LayoutParams from. The returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent is marked @Nullable but is dereferenced here, so attachToParent true requires a
    // non-null parent. The root is appended after any children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the error below.
    int id;
    // The six ids are checked in this order: activity_settings_container, app_bar_title_settings,
    // drawer_icon_settings, fragment_about_toolbar, settings_activity_pb, toolbar_settings. The
    // first null skips the rest, so at most one missing id is ever reported.
    missingId: {
      id = R.id.activity_settings_container;
      FrameLayout activitySettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsContainer == null) {
        break missingId;
      }

      id = R.id.app_bar_title_settings;
      TextView appBarTitleSettings = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitleSettings == null) {
        break missingId;
      }

      id = R.id.drawer_icon_settings;
      ImageView drawerIconSettings = ViewBindings.findChildViewById(rootView, id);
      if (drawerIconSettings == null) {
        break missingId;
      }

      id = R.id.fragment_about_toolbar;
      AppBarLayout fragmentAboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutToolbar == null) {
        break missingId;
      }

      id = R.id.settings_activity_pb;
      RelativeLayout settingsActivityPb = ViewBindings.findChildViewById(rootView, id);
      if (settingsActivityPb == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root is cast to RelativeLayout and
      // every reference is stored once. Because the fields are final, a child swapped out of the
      // layout later is not reflected here.
      return new ActivitySettingsBinding((RelativeLayout) rootView, activitySettingsContainer,
          appBarTitleSettings, drawerIconSettings, fragmentAboutToolbar, settingsActivityPb,
          toolbarSettings);
    }
    // Turns the failing numeric id into its resource name, so the error message reads as the XML
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
