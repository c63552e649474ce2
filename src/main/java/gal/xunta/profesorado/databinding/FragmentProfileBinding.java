/*
 * Binds the profile layout, whose NestedScrollView root holds image views, relative layouts, text
 * views, a RecyclerView and a CircleImageView. inflate builds the tree from
 * R.layout.fragment_profile and hands the root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent, throwing with that view's resource name. The
 * private constructor is called only after every lookup succeeds, so an instance never holds a
 * null view. The root appears twice: privately as rootView and publicly as profileNs.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import gal.xunta.profesorado.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as NestedScrollView; the same object is also public as
   * profileNs.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Image fields mix AppCompatImageView and plain ImageView. Each declared type must match the
   * widget the layout inflates: findChildViewById's result is assigned to these types without an
   * explicit cast, so a mismatch surfaces as ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatImageView fragmentProfileIvFaults;

  /**
   * Faults, messaging and tutoring each have a badge of three views sharing a Notif suffix: an
   * ImageView, a RelativeLayout and a TextView. The notifications entry instead has a single plain
   * View.
   */
  @NonNull
  public final ImageView fragmentProfileIvFaultsNotif;

  @NonNull
  public final AppCompatImageView fragmentProfileIvInsertion;

  @NonNull
  public final AppCompatImageView fragmentProfileIvMessaging;

  @NonNull
  public final ImageView fragmentProfileIvMessagingNotif;

  @NonNull
  public final AppCompatImageView fragmentProfileIvNotifications;

  @NonNull
  public final AppCompatImageView fragmentProfileIvTutoring;

  @NonNull
  public final ImageView fragmentProfileIvTutoringNotif;

  /**
   * Typed only as View, so callers get general View methods such as setVisibility but nothing
   * specific to a widget class.
   */
  @NonNull
  public final View fragmentProfileNotificationsNotif;

  @NonNull
  public final RelativeLayout fragmentProfileRlFaults;

  @NonNull
  public final RelativeLayout fragmentProfileRlFaultsNotif;

  @NonNull
  public final RelativeLayout fragmentProfileRlInsertion;

  @NonNull
  public final RelativeLayout fragmentProfileRlMessaging;

  @NonNull
  public final RelativeLayout fragmentProfileRlMessagingNotif;

  @NonNull
  public final RelativeLayout fragmentProfileRlNotifications;

  @NonNull
  public final RelativeLayout fragmentProfileRlTutoring;

  @NonNull
  public final RelativeLayout fragmentProfileRlTutoringNotif;

  /**
   * Only located by bind; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView fragmentProfileRvCenters;

  @NonNull
  public final TextView fragmentProfileTvEmail;

  @NonNull
  public final TextView fragmentProfileTvFaultsNotif;

  @NonNull
  public final TextView fragmentProfileTvMessagingNotif;

  /**
   * The name is an AppCompatTextView while the email is a plain TextView. If the widget class of
   * either changes in the layout, the field type here must change with it.
   */
  @NonNull
  public final AppCompatTextView fragmentProfileTvName;

  @NonNull
  public final TextView fragmentProfileTvTutoringNotif;

  @NonNull
  public final CircleImageView profileCivUser;

  @NonNull
  public final ImageView profileIvAbalar;

  /**
   * Same object as rootView. bind fills it by casting the root instead of searching for an id.
   */
  @NonNull
  public final NestedScrollView profileNs;

  @NonNull
  public final RelativeLayout profileRlProfile;

  /**
   * Takes the root plus twenty-seven views in field order and only stores them. bind, the only
   * caller, does all the checking beforehand.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView fragmentProfileIvFaults,
      @NonNull ImageView fragmentProfileIvFaultsNotif,
      @NonNull AppCompatImageView fragmentProfileIvInsertion,
      @NonNull AppCompatImageView fragmentProfileIvMessaging,
      @NonNull ImageView fragmentProfileIvMessagingNotif,
      @NonNull AppCompatImageView fragmentProfileIvNotifications,
      @NonNull AppCompatImageView fragmentProfileIvTutoring,
      @NonNull ImageView fragmentProfileIvTutoringNotif,
      @NonNull View fragmentProfileNotificationsNotif,
      @NonNull RelativeLayout fragmentProfileRlFaults,
      @NonNull RelativeLayout fragmentProfileRlFaultsNotif,
      @NonNull RelativeLayout fragmentProfileRlInsertion,
      @NonNull RelativeLayout fragmentProfileRlMessaging,
      @NonNull RelativeLayout fragmentProfileRlMessagingNotif,
      @NonNull RelativeLayout fragmentProfileRlNotifications,
      @NonNull RelativeLayout fragmentProfileRlTutoring,
      @NonNull RelativeLayout fragmentProfileRlTutoringNotif,
      @NonNull RecyclerView fragmentProfileRvCenters, @NonNull TextView fragmentProfileTvEmail,
      @NonNull TextView fragmentProfileTvFaultsNotif,
      @NonNull TextView fragmentProfileTvMessagingNotif,
      @NonNull AppCompatTextView fragmentProfileTvName,
      @NonNull TextView fragmentProfileTvTutoringNotif, @NonNull CircleImageView profileCivUser,
      @NonNull ImageView profileIvAbalar, @NonNull NestedScrollView profileNs,
      @NonNull RelativeLayout profileRlProfile) {
    this.rootView = rootView;
    this.fragmentProfileIvFaults = fragmentProfileIvFaults;
    this.fragmentProfileIvFaultsNotif = fragmentProfileIvFaultsNotif;
    this.fragmentProfileIvInsertion = fragmentProfileIvInsertion;
    this.fragmentProfileIvMessaging = fragmentProfileIvMessaging;
    this.fragmentProfileIvMessagingNotif = fragmentProfileIvMessagingNotif;
    this.fragmentProfileIvNotifications = fragmentProfileIvNotifications;
    this.fragmentProfileIvTutoring = fragmentProfileIvTutoring;
    this.fragmentProfileIvTutoringNotif = fragmentProfileIvTutoringNotif;
    this.fragmentProfileNotificationsNotif = fragmentProfileNotificationsNotif;
    this.fragmentProfileRlFaults = fragmentProfileRlFaults;
    this.fragmentProfileRlFaultsNotif = fragmentProfileRlFaultsNotif;
    this.fragmentProfileRlInsertion = fragmentProfileRlInsertion;
    this.fragmentProfileRlMessaging = fragmentProfileRlMessaging;
    this.fragmentProfileRlMessagingNotif = fragmentProfileRlMessagingNotif;
    this.fragmentProfileRlNotifications = fragmentProfileRlNotifications;
    this.fragmentProfileRlTutoring = fragmentProfileRlTutoring;
    this.fragmentProfileRlTutoringNotif = fragmentProfileRlTutoringNotif;
    this.fragmentProfileRvCenters = fragmentProfileRvCenters;
    this.fragmentProfileTvEmail = fragmentProfileTvEmail;
    this.fragmentProfileTvFaultsNotif = fragmentProfileTvFaultsNotif;
    this.fragmentProfileTvMessagingNotif = fragmentProfileTvMessagingNotif;
    this.fragmentProfileTvName = fragmentProfileTvName;
    this.fragmentProfileTvTutoringNotif = fragmentProfileTvTutoringNotif;
    this.profileCivUser = profileCivUser;
    this.profileIvAbalar = profileIvAbalar;
    this.profileNs = profileNs;
    this.profileRlProfile = profileRlProfile;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only shapes the layout params. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Twenty-six ids are looked up in this labeled block, in the order written, and the first null
    // breaks out to the throw below with id still holding the failed id. For example, if
    // profile_iv_abalar is absent, the twenty-four earlier lookups pass, the break leaves id at
    // R.id.profile_iv_abalar, and the message names it. In that case profile_rl_profile is never
    // checked.
    missingId: {
      id = R.id.fragment_profile_iv_faults;
      AppCompatImageView fragmentProfileIvFaults = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileIvFaults == null) {
        break missingId;
      }

      id = R.id.fragment_profile_iv_faults_notif;
      ImageView fragmentProfileIvFaultsNotif = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileIvFaultsNotif == null) {
        break missingId;
      }

      id = R.id.fragment_profile_iv_insertion;
      AppCompatImageView fragmentProfileIvInsertion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileIvInsertion == null) {
        break missingId;
      }

      id = R.id.fragment_profile_iv_messaging;
      AppCompatImageView fragmentProfileIvMessaging = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileIvMessaging == null) {
        break missingId;
      }

      id = R.id.fragment_profile_iv_messaging_notif;
      ImageView fragmentProfileIvMessagingNotif = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileIvMessagingNotif == null) {
        break missingId;
      }

      id = R.id.fragment_profile_iv_notifications;
      AppCompatImageView fragmentProfileIvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileIvNotifications == null) {
        break missingId;
      }

      id = R.id.fragment_profile_iv_tutoring;
      AppCompatImageView fragmentProfileIvTutoring = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileIvTutoring == null) {
        break missingId;
      }

      id = R.id.fragment_profile_iv_tutoring_notif;
      ImageView fragmentProfileIvTutoringNotif = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileIvTutoringNotif == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget carrying this id satisfies the check.
      id = R.id.fragment_profile_notifications_notif;
      View fragmentProfileNotificationsNotif = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileNotificationsNotif == null) {
        break missingId;
      }

      id = R.id.fragment_profile_rl_faults;
      RelativeLayout fragmentProfileRlFaults = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileRlFaults == null) {
        break missingId;
      }

      id = R.id.fragment_profile_rl_faults_notif;
      RelativeLayout fragmentProfileRlFaultsNotif = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileRlFaultsNotif == null) {
        break missingId;
      }

      id = R.id.fragment_profile_rl_insertion;
      RelativeLayout fragmentProfileRlInsertion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileRlInsertion == null) {
        break missingId;
      }

      id = R.id.fragment_profile_rl_messaging;
      RelativeLayout fragmentProfileRlMessaging = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileRlMessaging == null) {
        break missingId;
      }

      id = R.id.fragment_profile_rl_messaging_notif;
      RelativeLayout fragmentProfileRlMessagingNotif = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileRlMessagingNotif == null) {
        break missingId;
      }

      id = R.id.fragment_profile_rl_notifications;
      RelativeLayout fragmentProfileRlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileRlNotifications == null) {
        break missingId;
      }

      id = R.id.fragment_profile_rl_tutoring;
      RelativeLayout fragmentProfileRlTutoring = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileRlTutoring == null) {
        break missingId;
      }

      id = R.id.fragment_profile_rl_tutoring_notif;
      RelativeLayout fragmentProfileRlTutoringNotif = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileRlTutoringNotif == null) {
        break missingId;
      }

      id = R.id.fragment_profile_rv_centers;
      RecyclerView fragmentProfileRvCenters = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileRvCenters == null) {
        break missingId;
      }

      id = R.id.fragment_profile_tv_email;
      TextView fragmentProfileTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTvEmail == null) {
        break missingId;
      }

      id = R.id.fragment_profile_tv_faults_notif;
      TextView fragmentProfileTvFaultsNotif = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTvFaultsNotif == null) {
        break missingId;
      }

      id = R.id.fragment_profile_tv_messaging_notif;
      TextView fragmentProfileTvMessagingNotif = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTvMessagingNotif == null) {
        break missingId;
      }

      id = R.id.fragment_profile_tv_name;
      AppCompatTextView fragmentProfileTvName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTvName == null) {
        break missingId;
      }

      id = R.id.fragment_profile_tv_tutoring_notif;
      TextView fragmentProfileTvTutoringNotif = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTvTutoringNotif == null) {
        break missingId;
      }

      id = R.id.profile_civ_user;
      // CircleImageView comes from an external library, so the layout must inflate that exact
      // class under profile_civ_user.
      CircleImageView profileCivUser = ViewBindings.findChildViewById(rootView, id);
      if (profileCivUser == null) {
        break missingId;
      }

      id = R.id.profile_iv_abalar;
      ImageView profileIvAbalar = ViewBindings.findChildViewById(rootView, id);
      if (profileIvAbalar == null) {
        break missingId;
      }

      // profileNs is the root itself, cast directly instead of looked up, because
      // ViewBindings.findChildViewById searches the root's children and would not match an id on
      // the root. If the root is not a NestedScrollView, this cast throws ClassCastException
      // before profile_rl_profile is checked.
      NestedScrollView profileNs = (NestedScrollView) rootView;

      id = R.id.profile_rl_profile;
      RelativeLayout profileRlProfile = ViewBindings.findChildViewById(rootView, id);
      if (profileRlProfile == null) {
        break missingId;
      }

      // rootView and profileNs are the same object, passed twice: once for the private root and
      // once for the public field.
      return new FragmentProfileBinding((NestedScrollView) rootView, fragmentProfileIvFaults,
          fragmentProfileIvFaultsNotif, fragmentProfileIvInsertion, fragmentProfileIvMessaging,
          fragmentProfileIvMessagingNotif, fragmentProfileIvNotifications, fragmentProfileIvTutoring,
          fragmentProfileIvTutoringNotif, fragmentProfileNotificationsNotif,
          fragmentProfileRlFaults, fragmentProfileRlFaultsNotif, fragmentProfileRlInsertion,
          fragmentProfileRlMessaging, fragmentProfileRlMessagingNotif,
          fragmentProfileRlNotifications, fragmentProfileRlTutoring,
          fragmentProfileRlTutoringNotif, fragmentProfileRvCenters, fragmentProfileTvEmail,
          fragmentProfileTvFaultsNotif, fragmentProfileTvMessagingNotif, fragmentProfileTvName,
          fragmentProfileTvTutoringNotif, profileCivUser, profileIvAbalar, profileNs, profileRlProfile);
    }
    // id holds whichever lookup broke out, and getResourceName turns it into package:id/entry form
    // for the message. The NullPointerException propagates out of bind and out of both inflate
    // methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
