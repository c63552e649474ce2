/*
 * Inflates the fragment_about layout, or wraps an inflated copy, and keeps final references to its
 * RelativeLayout root and nine descendants: an AppBarLayout, a Toolbar, an ImageView and six
 * TextViews. Both inflate overloads end in bind, which finds each view by id in a fixed order and
 * throws on the first one that is absent. The constructor is private, so every instance comes from
 * bind and has all ten references set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import gal.xunta.profesorado.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appBarTitleSettings;

  @NonNull
  public final ImageView drawerIconSettings;

  /**
   * Holds an AppBarLayout; the Toolbar is a separate field, toolbarSettings.
   */
  @NonNull
  public final AppBarLayout fragmentAboutToolbar;

  @NonNull
  public final TextView fragmentAboutTvAccesibility;

  @NonNull
  public final TextView fragmentAboutTvAdvice;

  @NonNull
  public final TextView fragmentAboutTvContact;

  @NonNull
  public final TextView fragmentAboutTvPrivacy;

  @NonNull
  public final TextView fragmentAboutTvVersion;

  @NonNull
  public final Toolbar toolbarSettings;

  /**
   * Called only from bind, once all nine lookups have found a view.
   */
  private FragmentAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appBarTitleSettings, @NonNull ImageView drawerIconSettings,
      @NonNull AppBarLayout fragmentAboutToolbar, @NonNull TextView fragmentAboutTvAccesibility,
      @NonNull TextView fragmentAboutTvAdvice, @NonNull TextView fragmentAboutTvContact,
      @NonNull TextView fragmentAboutTvPrivacy, @NonNull TextView fragmentAboutTvVersion,
      @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.appBarTitleSettings = appBarTitleSettings;
    this.drawerIconSettings = drawerIconSettings;
    this.fragmentAboutToolbar = fragmentAboutToolbar;
    this.fragmentAboutTvAccesibility = fragmentAboutTvAccesibility;
    this.fragmentAboutTvAdvice = fragmentAboutTvAdvice;
    this.fragmentAboutTvContact = fragmentAboutTvContact;
    this.fragmentAboutTvPrivacy = fragmentAboutTvPrivacy;
    this.fragmentAboutTvVersion = fragmentAboutTvVersion;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root itself, so the lookups search this layout and not the rest of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so a root carrying this id would not match.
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
      // Cast to AppBarLayout on assignment, so a view with this id but of another class throws
      // ClassCastException.
      AppBarLayout fragmentAboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_about_tv_accesibility;
      TextView fragmentAboutTvAccesibility = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutTvAccesibility == null) {
        break missingId;
      }

      id = R.id.fragment_about_tv_advice;
      TextView fragmentAboutTvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutTvAdvice == null) {
        break missingId;
      }

      id = R.id.fragment_about_tv_contact;
      TextView fragmentAboutTvContact = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutTvContact == null) {
        break missingId;
      }

      id = R.id.fragment_about_tv_privacy;
      TextView fragmentAboutTvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutTvPrivacy == null) {
        break missingId;
      }

      id = R.id.fragment_about_tv_version;
      TextView fragmentAboutTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAboutTvVersion == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      // This is the AndroidX Toolbar, so a platform android.widget.Toolbar with this id fails the
      // cast.
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentAboutBinding((RelativeLayout) rootView, appBarTitleSettings,
          drawerIconSettings, fragmentAboutToolbar, fragmentAboutTvAccesibility,
          fragmentAboutTvAdvice, fragmentAboutTvContact, fragmentAboutTvPrivacy,
          fragmentAboutTvVersion, toolbarSettings);
    }
    // id still holds the last lookup attempted, which is the one that failed, so the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
