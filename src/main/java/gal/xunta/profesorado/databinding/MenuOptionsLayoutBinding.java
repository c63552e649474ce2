/*
 * Binds the menu_options_layout tree, whose root is a NestedScrollView, to 35 public final child
 * views: 12 ImageViews, 9 LinearLayouts, 3 RelativeLayouts and 11 TextViews. Callers use inflate
 * to build the layout and bind it in one step, or bind alone on a tree already inflated. bind
 * finds each child by id in the same fixed order as the fields are declared, ImageViews first,
 * then LinearLayouts, RelativeLayouts and TextViews, and throws at the first id it cannot find.
 * Only after all 35 lookups succeed does it call the private constructor, so a returned binding
 * never has a null field and its references stay fixed for its lifetime.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

/**
 * Each instance holds references only; it keeps no other state and does not touch the views after
 * construction.
 */
public final class MenuOptionsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found first in bind, so if this view and any later one are both absent, this id is the one in
   * the exception message.
   */
  @NonNull
  public final ImageView menuOptionIvConfig;

  /**
   * This and the ImageView fields after it follow the order bind searches them in, which is also
   * the constructor's parameter order.
   */
  @NonNull
  public final ImageView menuOptionsIvBooking;

  @NonNull
  public final ImageView menuOptionsIvFaults;

  @NonNull
  public final ImageView menuOptionsIvFaultsInsertion;

  @NonNull
  public final ImageView menuOptionsIvManagement;

  @NonNull
  public final ImageView menuOptionsIvMessaging;

  @NonNull
  public final ImageView menuOptionsIvMessagingNotif;

  @NonNull
  public final ImageView menuOptionsIvNotifications;

  @NonNull
  public final ImageView menuOptionsIvProfile;

  @NonNull
  public final ImageView menuOptionsIvReport;

  @NonNull
  public final ImageView menuOptionsIvTutoring;

  @NonNull
  public final ImageView menuOptionsIvTutoringNotif;

  /**
   * LinearLayout fields; bind looks these up only after all 12 ImageViews were found.
   */
  @NonNull
  public final LinearLayout menuOptionsLlBooking;

  @NonNull
  public final LinearLayout menuOptionsLlFaults;

  @NonNull
  public final LinearLayout menuOptionsLlFaultsInsertion;

  @NonNull
  public final LinearLayout menuOptionsLlManagement;

  @NonNull
  public final LinearLayout menuOptionsLlMessaging;

  @NonNull
  public final LinearLayout menuOptionsLlNotifications;

  @NonNull
  public final LinearLayout menuOptionsLlProfile;

  @NonNull
  public final LinearLayout menuOptionsLlReport;

  @NonNull
  public final LinearLayout menuOptionsLlTutoring;

  /**
   * The three RelativeLayout fields, found after the nine LinearLayouts and before any TextView.
   */
  @NonNull
  public final RelativeLayout menuOptionsRlMessagingNotif;

  @NonNull
  public final RelativeLayout menuOptionsRlNotificationsNotif;

  @NonNull
  public final RelativeLayout menuOptionsRlTutoringNotif;

  /**
   * TextView fields, the last group bind searches; a missing TextView is reported only when every
   * earlier view was found.
   */
  @NonNull
  public final TextView menuOptionsTvBooking;

  @NonNull
  public final TextView menuOptionsTvFaults;

  @NonNull
  public final TextView menuOptionsTvFaultsInsertion;

  @NonNull
  public final TextView menuOptionsTvManagement;

  @NonNull
  public final TextView menuOptionsTvMessaging;

  @NonNull
  public final TextView menuOptionsTvMessagingNotif;

  @NonNull
  public final TextView menuOptionsTvNotifications;

  @NonNull
  public final TextView menuOptionsTvProfile;

  @NonNull
  public final TextView menuOptionsTvReport;

  @NonNull
  public final TextView menuOptionsTvTutoring;

  @NonNull
  public final TextView menuOptionsTvTutoringNotif;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the arguments are positional, so any reordering must match the call in bind exactly.
   */
  private MenuOptionsLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView menuOptionIvConfig, @NonNull ImageView menuOptionsIvBooking,
      @NonNull ImageView menuOptionsIvFaults, @NonNull ImageView menuOptionsIvFaultsInsertion,
      @NonNull ImageView menuOptionsIvManagement, @NonNull ImageView menuOptionsIvMessaging,
      @NonNull ImageView menuOptionsIvMessagingNotif,
      @NonNull ImageView menuOptionsIvNotifications, @NonNull ImageView menuOptionsIvProfile,
      @NonNull ImageView menuOptionsIvReport, @NonNull ImageView menuOptionsIvTutoring,
      @NonNull ImageView menuOptionsIvTutoringNotif, @NonNull LinearLayout menuOptionsLlBooking,
      @NonNull LinearLayout menuOptionsLlFaults, @NonNull LinearLayout menuOptionsLlFaultsInsertion,
      @NonNull LinearLayout menuOptionsLlManagement, @NonNull LinearLayout menuOptionsLlMessaging,
      @NonNull LinearLayout menuOptionsLlNotifications, @NonNull LinearLayout menuOptionsLlProfile,
      @NonNull LinearLayout menuOptionsLlReport, @NonNull LinearLayout menuOptionsLlTutoring,
      @NonNull RelativeLayout menuOptionsRlMessagingNotif,
      @NonNull RelativeLayout menuOptionsRlNotificationsNotif,
      @NonNull RelativeLayout menuOptionsRlTutoringNotif, @NonNull TextView menuOptionsTvBooking,
      @NonNull TextView menuOptionsTvFaults, @NonNull TextView menuOptionsTvFaultsInsertion,
      @NonNull TextView menuOptionsTvManagement, @NonNull TextView menuOptionsTvMessaging,
      @NonNull TextView menuOptionsTvMessagingNotif,
      @NonNull TextView menuOptionsTvNotifications, @NonNull TextView menuOptionsTvProfile,
      @NonNull TextView menuOptionsTvReport, @NonNull TextView menuOptionsTvTutoring,
      @NonNull TextView menuOptionsTvTutoringNotif) {
    // Plain assignments in parameter order; nothing here validates or copies the views.
    this.rootView = rootView;
    this.menuOptionIvConfig = menuOptionIvConfig;
    this.menuOptionsIvBooking = menuOptionsIvBooking;
    this.menuOptionsIvFaults = menuOptionsIvFaults;
    this.menuOptionsIvFaultsInsertion = menuOptionsIvFaultsInsertion;
    this.menuOptionsIvManagement = menuOptionsIvManagement;
    this.menuOptionsIvMessaging = menuOptionsIvMessaging;
    this.menuOptionsIvMessagingNotif = menuOptionsIvMessagingNotif;
    this.menuOptionsIvNotifications = menuOptionsIvNotifications;
    this.menuOptionsIvProfile = menuOptionsIvProfile;
    this.menuOptionsIvReport = menuOptionsIvReport;
    this.menuOptionsIvTutoring = menuOptionsIvTutoring;
    this.menuOptionsIvTutoringNotif = menuOptionsIvTutoringNotif;
    this.menuOptionsLlBooking = menuOptionsLlBooking;
    this.menuOptionsLlFaults = menuOptionsLlFaults;
    this.menuOptionsLlFaultsInsertion = menuOptionsLlFaultsInsertion;
    this.menuOptionsLlManagement = menuOptionsLlManagement;
    this.menuOptionsLlMessaging = menuOptionsLlMessaging;
    this.menuOptionsLlNotifications = menuOptionsLlNotifications;
    this.menuOptionsLlProfile = menuOptionsLlProfile;
    this.menuOptionsLlReport = menuOptionsLlReport;
    this.menuOptionsLlTutoring = menuOptionsLlTutoring;
    this.menuOptionsRlMessagingNotif = menuOptionsRlMessagingNotif;
    this.menuOptionsRlNotificationsNotif = menuOptionsRlNotificationsNotif;
    this.menuOptionsRlTutoringNotif = menuOptionsRlTutoringNotif;
    this.menuOptionsTvBooking = menuOptionsTvBooking;
    this.menuOptionsTvFaults = menuOptionsTvFaults;
    this.menuOptionsTvFaultsInsertion = menuOptionsTvFaultsInsertion;
    this.menuOptionsTvManagement = menuOptionsTvManagement;
    this.menuOptionsTvMessaging = menuOptionsTvMessaging;
    this.menuOptionsTvMessagingNotif = menuOptionsTvMessagingNotif;
    this.menuOptionsTvNotifications = menuOptionsTvNotifications;
    this.menuOptionsTvProfile = menuOptionsTvProfile;
    this.menuOptionsTvReport = menuOptionsTvReport;
    this.menuOptionsTvTutoring = menuOptionsTvTutoring;
    this.menuOptionsTvTutoringNotif = menuOptionsTvTutoringNotif;
  }

  /**
   * Returns the same root object bind received, as its concrete NestedScrollView type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so nothing is attached and the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater.inflate would otherwise return parent instead
    // of the inflated NestedScrollView that bind must cast; addView below attaches it afterwards,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOptionsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so on any break id holds the view that was missing
    // and the code after this block can name it; the return at the end of the block is reached
    // only when all 35 lookups succeed.
    missingId: {
      // First of the 12 ImageView lookups; if this view and menu_options_tv_report are both
      // absent, this id is reported because it comes earlier.
      id = R.id.menu_option_iv_config;
      ImageView menuOptionIvConfig = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionIvConfig == null) {
        break missingId;
      }

      id = R.id.menu_options_iv_booking;
      ImageView menuOptionsIvBooking = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsIvBooking == null) {
        break missingId;
      }

      id = R.id.menu_options_iv_faults;
      ImageView menuOptionsIvFaults = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsIvFaults == null) {
        break missingId;
      }

      id = R.id.menu_options_iv_faults_insertion;
      ImageView menuOptionsIvFaultsInsertion = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsIvFaultsInsertion == null) {
        break missingId;
      }

      id = R.id.menu_options_iv_management;
      ImageView menuOptionsIvManagement = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsIvManagement == null) {
        break missingId;
      }

      id = R.id.menu_options_iv_messaging;
      ImageView menuOptionsIvMessaging = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsIvMessaging == null) {
        break missingId;
      }

      id = R.id.menu_options_iv_messaging_notif;
      ImageView menuOptionsIvMessagingNotif = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsIvMessagingNotif == null) {
        break missingId;
      }

      id = R.id.menu_options_iv_notifications;
      ImageView menuOptionsIvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsIvNotifications == null) {
        break missingId;
      }

      id = R.id.menu_options_iv_profile;
      ImageView menuOptionsIvProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsIvProfile == null) {
        break missingId;
      }

      id = R.id.menu_options_iv_report;
      ImageView menuOptionsIvReport = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsIvReport == null) {
        break missingId;
      }

      id = R.id.menu_options_iv_tutoring;
      ImageView menuOptionsIvTutoring = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsIvTutoring == null) {
        break missingId;
      }

      id = R.id.menu_options_iv_tutoring_notif;
      ImageView menuOptionsIvTutoringNotif = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsIvTutoringNotif == null) {
        break missingId;
      }

      // The nine LinearLayout lookups start here; reaching this point means all 12 ImageViews were
      // found.
      id = R.id.menu_options_ll_booking;
      LinearLayout menuOptionsLlBooking = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsLlBooking == null) {
        break missingId;
      }

      id = R.id.menu_options_ll_faults;
      LinearLayout menuOptionsLlFaults = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsLlFaults == null) {
        break missingId;
      }

      id = R.id.menu_options_ll_faults_insertion;
      LinearLayout menuOptionsLlFaultsInsertion = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsLlFaultsInsertion == null) {
        break missingId;
      }

      id = R.id.menu_options_ll_management;
      LinearLayout menuOptionsLlManagement = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsLlManagement == null) {
        break missingId;
      }

      id = R.id.menu_options_ll_messaging;
      LinearLayout menuOptionsLlMessaging = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsLlMessaging == null) {
        break missingId;
      }

      id = R.id.menu_options_ll_notifications;
      LinearLayout menuOptionsLlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsLlNotifications == null) {
        break missingId;
      }

      id = R.id.menu_options_ll_profile;
      LinearLayout menuOptionsLlProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsLlProfile == null) {
        break missingId;
      }

      id = R.id.menu_options_ll_report;
      LinearLayout menuOptionsLlReport = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsLlReport == null) {
        break missingId;
      }

      id = R.id.menu_options_ll_tutoring;
      LinearLayout menuOptionsLlTutoring = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsLlTutoring == null) {
        break missingId;
      }

      // The three RelativeLayout lookups, reached only after every ImageView and LinearLayout was
      // found.
      id = R.id.menu_options_rl_messaging_notif;
      RelativeLayout menuOptionsRlMessagingNotif = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsRlMessagingNotif == null) {
        break missingId;
      }

      id = R.id.menu_options_rl_notifications_notif;
      RelativeLayout menuOptionsRlNotificationsNotif = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsRlNotificationsNotif == null) {
        break missingId;
      }

      id = R.id.menu_options_rl_tutoring_notif;
      RelativeLayout menuOptionsRlTutoringNotif = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsRlTutoringNotif == null) {
        break missingId;
      }

      // The 11 TextView lookups start here; a failure from this point on means all 24 earlier
      // views were present.
      id = R.id.menu_options_tv_booking;
      TextView menuOptionsTvBooking = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsTvBooking == null) {
        break missingId;
      }

      id = R.id.menu_options_tv_faults;
      TextView menuOptionsTvFaults = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsTvFaults == null) {
        break missingId;
      }

      id = R.id.menu_options_tv_faults_insertion;
      TextView menuOptionsTvFaultsInsertion = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsTvFaultsInsertion == null) {
        break missingId;
      }

      id = R.id.menu_options_tv_management;
      TextView menuOptionsTvManagement = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsTvManagement == null) {
        break missingId;
      }

      id = R.id.menu_options_tv_messaging;
      TextView menuOptionsTvMessaging = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsTvMessaging == null) {
        break missingId;
      }

      id = R.id.menu_options_tv_messaging_notif;
      TextView menuOptionsTvMessagingNotif = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsTvMessagingNotif == null) {
        break missingId;
      }

      id = R.id.menu_options_tv_notifications;
      TextView menuOptionsTvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsTvNotifications == null) {
        break missingId;
      }

      id = R.id.menu_options_tv_profile;
      TextView menuOptionsTvProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsTvProfile == null) {
        break missingId;
      }

      id = R.id.menu_options_tv_report;
      TextView menuOptionsTvReport = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsTvReport == null) {
        break missingId;
      }

      id = R.id.menu_options_tv_tutoring;
      TextView menuOptionsTvTutoring = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsTvTutoring == null) {
        break missingId;
      }

      // Last lookup; passing it means all 35 ids were found under rootView.
      id = R.id.menu_options_tv_tutoring_notif;
      TextView menuOptionsTvTutoringNotif = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionsTvTutoringNotif == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView; arguments are
      // passed in the constructor's positional order, grouped by view type.
      return new MenuOptionsLayoutBinding((NestedScrollView) rootView, menuOptionIvConfig,
          menuOptionsIvBooking, menuOptionsIvFaults, menuOptionsIvFaultsInsertion,
          menuOptionsIvManagement, menuOptionsIvMessaging, menuOptionsIvMessagingNotif,
          menuOptionsIvNotifications, menuOptionsIvProfile, menuOptionsIvReport,
          menuOptionsIvTutoring, menuOptionsIvTutoringNotif, menuOptionsLlBooking,
          menuOptionsLlFaults, menuOptionsLlFaultsInsertion, menuOptionsLlManagement,
          menuOptionsLlMessaging, menuOptionsLlNotifications, menuOptionsLlProfile,
          menuOptionsLlReport, menuOptionsLlTutoring, menuOptionsRlMessagingNotif,
          menuOptionsRlNotificationsNotif, menuOptionsRlTutoringNotif, menuOptionsTvBooking,
          menuOptionsTvFaults, menuOptionsTvFaultsInsertion, menuOptionsTvManagement,
          menuOptionsTvMessaging, menuOptionsTvMessagingNotif, menuOptionsTvNotifications,
          menuOptionsTvProfile, menuOptionsTvReport, menuOptionsTvTutoring, menuOptionsTvTutoringNotif);
    }
    // getResourceName turns the integer id into its package:type/entry form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
