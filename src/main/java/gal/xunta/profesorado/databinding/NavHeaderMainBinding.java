/*
 * Binds the navigation header layout to typed fields: a LinearLayout root with a circular user
 * image, a second image, a RelativeLayout profile area and an email TextView. inflate creates the
 * view tree from the resource and hands its root to bind, which resolves the four children by id
 * in a fixed order. The first id that cannot be resolved stops the search and is reported in a
 * NullPointerException. As a result the constructor only receives non-null views, and getRoot then
 * exposes the root.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import gal.xunta.profesorado.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView menuHeaderCivUser;

  @NonNull
  public final ImageView menuHeaderIvAbalar;

  @NonNull
  public final RelativeLayout menuHeaderRlProfile;

  @NonNull
  public final TextView navigationHeaderEmail;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView menuHeaderCivUser, @NonNull ImageView menuHeaderIvAbalar,
      @NonNull RelativeLayout menuHeaderRlProfile, @NonNull TextView navigationHeaderEmail) {
    this.rootView = rootView;
    this.menuHeaderCivUser = menuHeaderCivUser;
    this.menuHeaderIvAbalar = menuHeaderIvAbalar;
    this.menuHeaderRlProfile = menuHeaderRlProfile;
    this.navigationHeaderEmail = navigationHeaderEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout's own root, not the parent.
    // Attaching afterwards keeps that root available for bind.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menu_header_civ_user;
      // The lookup is generic and returns the view already typed, so if this id belongs to a view
      // of another class, the assignment fails with a ClassCastException instead of the
      // missing-view error.
      CircleImageView menuHeaderCivUser = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderCivUser == null) {
        break missingId;
      }

      id = R.id.menu_header_iv_abalar;
      ImageView menuHeaderIvAbalar = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderIvAbalar == null) {
        break missingId;
      }

      id = R.id.menu_header_rl_profile;
      RelativeLayout menuHeaderRlProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderRlProfile == null) {
        break missingId;
      }

      id = R.id.navigation_header_email;
      TextView navigationHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderEmail == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, menuHeaderCivUser, menuHeaderIvAbalar,
          menuHeaderRlProfile, navigationHeaderEmail);
    }
    // This is reached only through a break, with id holding the view that was missing. For
    // example, a layout lacking only the email view reports the name of navigation_header_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
