/*
 * Binds the fragment_modules layout to typed fields so callers reach its views without calling
 * findViewById. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up every required id in turn, then either builds the binding through the private
 * constructor or throws on the first id it cannot find. The result holds final references that
 * never change after construction, while the views themselves stay in the inflated hierarchy. The
 * fields, the constructor parameters and the lookups in bind all follow the same sequence.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentModulesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; its declared type
   * RelativeLayout is why bind casts the root view before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Six ImageView references for the Email and Push rows of the faults, notifications and tutoring
   * groups, each found under the matching snake-case id, for example iv_faults_email.
   */
  @NonNull
  public final ImageView ivFaultsEmail;

  @NonNull
  public final ImageView ivFaultsPush;

  @NonNull
  public final ImageView ivNotificationsEmail;

  @NonNull
  public final ImageView ivNotificationsPush;

  @NonNull
  public final ImageView ivTutoringEmail;

  @NonNull
  public final ImageView ivTutoringPush;

  /**
   * Nineteen LinearLayout references: llContainer, the three ll_get_* rows, and for each of the
   * three groups a container plus its Email, Push, Notif and NoNotif rows.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFaultsContainer;

  @NonNull
  public final LinearLayout llFaultsEmail;

  @NonNull
  public final LinearLayout llFaultsNoNotif;

  @NonNull
  public final LinearLayout llFaultsNotif;

  @NonNull
  public final LinearLayout llFaultsPush;

  @NonNull
  public final LinearLayout llGetFaults;

  @NonNull
  public final LinearLayout llGetNotifications;

  @NonNull
  public final LinearLayout llGetTutoring;

  @NonNull
  public final LinearLayout llNotificationsContainer;

  @NonNull
  public final LinearLayout llNotificationsEmail;

  @NonNull
  public final LinearLayout llNotificationsNoNotif;

  @NonNull
  public final LinearLayout llNotificationsNotif;

  @NonNull
  public final LinearLayout llNotificationsPush;

  @NonNull
  public final LinearLayout llTutoringContainer;

  @NonNull
  public final LinearLayout llTutoringEmail;

  @NonNull
  public final LinearLayout llTutoringNoNotif;

  @NonNull
  public final LinearLayout llTutoringNotif;

  @NonNull
  public final LinearLayout llTutoringPush;

  /**
   * A nested binding rather than a raw View: bind finds the no_results view and wraps it with
   * NoResultsLayoutBinding.bind, so that layout's own children are reached through this field.
   */
  @NonNull
  public final NoResultsLayoutBinding noResults;

  /**
   * Six RadioButtons, a Notif and a NoNotif button for each of the three groups; this class does
   * not group them, so any mutual exclusion comes from the layout or from calling code.
   */
  @NonNull
  public final RadioButton rbFaultsNoNotif;

  @NonNull
  public final RadioButton rbFaultsNotif;

  @NonNull
  public final RadioButton rbNotificationsNoNotif;

  @NonNull
  public final RadioButton rbNotificationsNotif;

  @NonNull
  public final RadioButton rbTutoringNoNotif;

  @NonNull
  public final RadioButton rbTutoringNotif;

  /**
   * One RelativeLayout per group, distinct from the private root, which is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlFaults;

  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final RelativeLayout rlTutoring;

  /**
   * Only the faults and tutoring groups have a SwitchCompat reference.
   */
  @NonNull
  public final SwitchCompat switchFaults;

  @NonNull
  public final SwitchCompat switchTutoring;

  /**
   * Twelve TextView references, one for each Email, Push, Notif and NoNotif row in the three
   * groups.
   */
  @NonNull
  public final TextView tvFaultsEmail;

  @NonNull
  public final TextView tvFaultsNoNotif;

  @NonNull
  public final TextView tvFaultsNotif;

  @NonNull
  public final TextView tvFaultsPush;

  @NonNull
  public final TextView tvNotifiactionsNoNotif;

  @NonNull
  public final TextView tvNotificationsEmail;

  @NonNull
  public final TextView tvNotificationsNotif;

  @NonNull
  public final TextView tvNotificationsPush;

  @NonNull
  public final TextView tvTutoringEmail;

  @NonNull
  public final TextView tvTutoringNoNotif;

  @NonNull
  public final TextView tvTutoringNotif;

  @NonNull
  public final TextView tvTutoringPush;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given
   * without checks, relying on bind having already rejected nulls. Many neighbouring parameters
   * share a type, so two of them passed in swapped order would still compile; the argument list in
   * bind must match this order exactly.
   */
  private FragmentModulesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFaultsEmail,
      @NonNull ImageView ivFaultsPush, @NonNull ImageView ivNotificationsEmail,
      @NonNull ImageView ivNotificationsPush, @NonNull ImageView ivTutoringEmail,
      @NonNull ImageView ivTutoringPush, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llFaultsContainer, @NonNull LinearLayout llFaultsEmail,
      @NonNull LinearLayout llFaultsNoNotif, @NonNull LinearLayout llFaultsNotif,
      @NonNull LinearLayout llFaultsPush, @NonNull LinearLayout llGetFaults,
      @NonNull LinearLayout llGetNotifications, @NonNull LinearLayout llGetTutoring,
      @NonNull LinearLayout llNotificationsContainer, @NonNull LinearLayout llNotificationsEmail,
      @NonNull LinearLayout llNotificationsNoNotif, @NonNull LinearLayout llNotificationsNotif,
      @NonNull LinearLayout llNotificationsPush, @NonNull LinearLayout llTutoringContainer,
      @NonNull LinearLayout llTutoringEmail, @NonNull LinearLayout llTutoringNoNotif,
      @NonNull LinearLayout llTutoringNotif, @NonNull LinearLayout llTutoringPush,
      @NonNull NoResultsLayoutBinding noResults, @NonNull RadioButton rbFaultsNoNotif,
      @NonNull RadioButton rbFaultsNotif, @NonNull RadioButton rbNotificationsNoNotif,
      @NonNull RadioButton rbNotificationsNotif, @NonNull RadioButton rbTutoringNoNotif,
      @NonNull RadioButton rbTutoringNotif, @NonNull RelativeLayout rlFaults,
      @NonNull RelativeLayout rlNotifications, @NonNull RelativeLayout rlTutoring,
      @NonNull SwitchCompat switchFaults, @NonNull SwitchCompat switchTutoring,
      @NonNull TextView tvFaultsEmail, @NonNull TextView tvFaultsNoNotif,
      @NonNull TextView tvFaultsNotif, @NonNull TextView tvFaultsPush,
      @NonNull TextView tvNotifiactionsNoNotif, @NonNull TextView tvNotificationsEmail,
      @NonNull TextView tvNotificationsNotif, @NonNull TextView tvNotificationsPush,
      @NonNull TextView tvTutoringEmail, @NonNull TextView tvTutoringNoNotif,
      @NonNull TextView tvTutoringNotif, @NonNull TextView tvTutoringPush) {
    // Plain assignment with no copying or validation: the binding holds the same view objects that
    // live in the hierarchy under rootView.
    this.rootView = rootView;
    this.ivFaultsEmail = ivFaultsEmail;
    this.ivFaultsPush = ivFaultsPush;
    this.ivNotificationsEmail = ivNotificationsEmail;
    this.ivNotificationsPush = ivNotificationsPush;
    this.ivTutoringEmail = ivTutoringEmail;
    this.ivTutoringPush = ivTutoringPush;
    this.llContainer = llContainer;
    this.llFaultsContainer = llFaultsContainer;
    this.llFaultsEmail = llFaultsEmail;
    this.llFaultsNoNotif = llFaultsNoNotif;
    this.llFaultsNotif = llFaultsNotif;
    this.llFaultsPush = llFaultsPush;
    this.llGetFaults = llGetFaults;
    this.llGetNotifications = llGetNotifications;
    this.llGetTutoring = llGetTutoring;
    this.llNotificationsContainer = llNotificationsContainer;
    this.llNotificationsEmail = llNotificationsEmail;
    this.llNotificationsNoNotif = llNotificationsNoNotif;
    this.llNotificationsNotif = llNotificationsNotif;
    this.llNotificationsPush = llNotificationsPush;
    this.llTutoringContainer = llTutoringContainer;
    this.llTutoringEmail = llTutoringEmail;
    this.llTutoringNoNotif = llTutoringNoNotif;
    this.llTutoringNotif = llTutoringNotif;
    this.llTutoringPush = llTutoringPush;
    this.noResults = noResults;
    this.rbFaultsNoNotif = rbFaultsNoNotif;
    this.rbFaultsNotif = rbFaultsNotif;
    this.rbNotificationsNoNotif = rbNotificationsNoNotif;
    this.rbNotificationsNotif = rbNotificationsNotif;
    this.rbTutoringNoNotif = rbTutoringNoNotif;
    this.rbTutoringNotif = rbTutoringNotif;
    this.rlFaults = rlFaults;
    this.rlNotifications = rlNotifications;
    this.rlTutoring = rlTutoring;
    this.switchFaults = switchFaults;
    this.switchTutoring = switchTutoring;
    this.tvFaultsEmail = tvFaultsEmail;
    this.tvFaultsNoNotif = tvFaultsNoNotif;
    this.tvFaultsNotif = tvFaultsNotif;
    this.tvFaultsPush = tvFaultsPush;
    this.tvNotifiactionsNoNotif = tvNotifiactionsNoNotif;
    this.tvNotificationsEmail = tvNotificationsEmail;
    this.tvNotificationsNotif = tvNotificationsNotif;
    this.tvNotificationsPush = tvNotificationsPush;
    this.tvTutoringEmail = tvTutoringEmail;
    this.tvTutoringNoNotif = tvTutoringNoNotif;
    this.tvTutoringNotif = tvTutoringNotif;
    this.tvTutoringPush = tvTutoringPush;
  }

  /**
   * Returns the root handed to bind; the return type narrows the ViewBinding contract to
   * RelativeLayout, so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the layout is inflated standalone and attached nowhere,
   * so LayoutInflater has no parent against which to resolve the root's layout parameters.
   */
  @NonNull
  public static FragmentModulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_modules and binds it; parent, when given, supplies layout parameters for the
   * new root. When attachToParent is true, parent must not be null, because addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent instead of
    // the layout root, and bind would then search and cast the wrong view. Attaching, when
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_modules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, a failing bind throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order and builds the binding only if all
   * are found. It also accepts a view inflated elsewhere, provided that view is a RelativeLayout
   * holding these ids. Otherwise it throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static FragmentModulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup a single failure exit: any break skips the return at
    // the end and falls through to the error report below, with id still holding the value that
    // failed.
    missingId: {
      // id is assigned before each lookup, not after, so that when a lookup returns null the error
      // path knows which id failed.
      id = R.id.iv_faults_email;
      // findChildViewById returns null rather than throwing when nothing under rootView matches;
      // its generic result is assigned to the declared type, so a view of another class under this
      // id would fail here with ClassCastException.
      ImageView ivFaultsEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivFaultsEmail == null) {
        break missingId;
      }

      id = R.id.iv_faults_push;
      ImageView ivFaultsPush = ViewBindings.findChildViewById(rootView, id);
      // Example: with iv_faults_email present and iv_faults_push absent, this break leaves id
      // equal to R.id.iv_faults_push, and the message below ends with that id's resource name.
      if (ivFaultsPush == null) {
        break missingId;
      }

      id = R.id.iv_notifications_email;
      ImageView ivNotificationsEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationsEmail == null) {
        break missingId;
      }

      id = R.id.iv_notifications_push;
      ImageView ivNotificationsPush = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationsPush == null) {
        break missingId;
      }

      id = R.id.iv_tutoring_email;
      ImageView ivTutoringEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivTutoringEmail == null) {
        break missingId;
      }

      id = R.id.iv_tutoring_push;
      ImageView ivTutoringPush = ViewBindings.findChildViewById(rootView, id);
      if (ivTutoringPush == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_faults_container;
      LinearLayout llFaultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFaultsContainer == null) {
        break missingId;
      }

      id = R.id.ll_faults_email;
      LinearLayout llFaultsEmail = ViewBindings.findChildViewById(rootView, id);
      if (llFaultsEmail == null) {
        break missingId;
      }

      id = R.id.ll_faults_no_notif;
      LinearLayout llFaultsNoNotif = ViewBindings.findChildViewById(rootView, id);
      if (llFaultsNoNotif == null) {
        break missingId;
      }

      id = R.id.ll_faults_notif;
      LinearLayout llFaultsNotif = ViewBindings.findChildViewById(rootView, id);
      if (llFaultsNotif == null) {
        break missingId;
      }

      id = R.id.ll_faults_push;
      LinearLayout llFaultsPush = ViewBindings.findChildViewById(rootView, id);
      if (llFaultsPush == null) {
        break missingId;
      }

      id = R.id.ll_get_faults;
      LinearLayout llGetFaults = ViewBindings.findChildViewById(rootView, id);
      if (llGetFaults == null) {
        break missingId;
      }

      id = R.id.ll_get_notifications;
      LinearLayout llGetNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llGetNotifications == null) {
        break missingId;
      }

      id = R.id.ll_get_tutoring;
      LinearLayout llGetTutoring = ViewBindings.findChildViewById(rootView, id);
      if (llGetTutoring == null) {
        break missingId;
      }

      id = R.id.ll_notifications_container;
      LinearLayout llNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationsContainer == null) {
        break missingId;
      }

      id = R.id.ll_notifications_email;
      LinearLayout llNotificationsEmail = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationsEmail == null) {
        break missingId;
      }

      id = R.id.ll_notifications_no_notif;
      LinearLayout llNotificationsNoNotif = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationsNoNotif == null) {
        break missingId;
      }

      id = R.id.ll_notifications_notif;
      LinearLayout llNotificationsNotif = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationsNotif == null) {
        break missingId;
      }

      id = R.id.ll_notifications_push;
      LinearLayout llNotificationsPush = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationsPush == null) {
        break missingId;
      }

      id = R.id.ll_tutoring_container;
      LinearLayout llTutoringContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTutoringContainer == null) {
        break missingId;
      }

      id = R.id.ll_tutoring_email;
      LinearLayout llTutoringEmail = ViewBindings.findChildViewById(rootView, id);
      if (llTutoringEmail == null) {
        break missingId;
      }

      id = R.id.ll_tutoring_no_notif;
      LinearLayout llTutoringNoNotif = ViewBindings.findChildViewById(rootView, id);
      if (llTutoringNoNotif == null) {
        break missingId;
      }

      id = R.id.ll_tutoring_notif;
      LinearLayout llTutoringNotif = ViewBindings.findChildViewById(rootView, id);
      if (llTutoringNotif == null) {
        break missingId;
      }

      id = R.id.ll_tutoring_push;
      LinearLayout llTutoringPush = ViewBindings.findChildViewById(rootView, id);
      if (llTutoringPush == null) {
        break missingId;
      }

      id = R.id.no_results;
      // Held as a plain View because the field type is a binding, not a widget; the null check
      // comes first, so the nested bind is never handed null.
      View noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the no_results view, and it runs before the
      // remaining ids here are checked.
      NoResultsLayoutBinding binding_noResults = NoResultsLayoutBinding.bind(noResults);

      id = R.id.rb_faults_no_notif;
      RadioButton rbFaultsNoNotif = ViewBindings.findChildViewById(rootView, id);
      if (rbFaultsNoNotif == null) {
        break missingId;
      }

      id = R.id.rb_faults_notif;
      RadioButton rbFaultsNotif = ViewBindings.findChildViewById(rootView, id);
      if (rbFaultsNotif == null) {
        break missingId;
      }

      id = R.id.rb_notifications_no_notif;
      RadioButton rbNotificationsNoNotif = ViewBindings.findChildViewById(rootView, id);
      if (rbNotificationsNoNotif == null) {
        break missingId;
      }

      id = R.id.rb_notifications_notif;
      RadioButton rbNotificationsNotif = ViewBindings.findChildViewById(rootView, id);
      if (rbNotificationsNotif == null) {
        break missingId;
      }

      id = R.id.rb_tutoring_no_notif;
      RadioButton rbTutoringNoNotif = ViewBindings.findChildViewById(rootView, id);
      if (rbTutoringNoNotif == null) {
        break missingId;
      }

      id = R.id.rb_tutoring_notif;
      RadioButton rbTutoringNotif = ViewBindings.findChildViewById(rootView, id);
      if (rbTutoringNotif == null) {
        break missingId;
      }

      id = R.id.rl_faults;
      RelativeLayout rlFaults = ViewBindings.findChildViewById(rootView, id);
      if (rlFaults == null) {
        break missingId;
      }

      id = R.id.rl_notifications;
      RelativeLayout rlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifications == null) {
        break missingId;
      }

      id = R.id.rl_tutoring;
      RelativeLayout rlTutoring = ViewBindings.findChildViewById(rootView, id);
      if (rlTutoring == null) {
        break missingId;
      }

      id = R.id.switch_faults;
      SwitchCompat switchFaults = ViewBindings.findChildViewById(rootView, id);
      if (switchFaults == null) {
        break missingId;
      }

      id = R.id.switch_tutoring;
      SwitchCompat switchTutoring = ViewBindings.findChildViewById(rootView, id);
      if (switchTutoring == null) {
        break missingId;
      }

      id = R.id.tv_faults_email;
      TextView tvFaultsEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultsEmail == null) {
        break missingId;
      }

      id = R.id.tv_faults_no_notif;
      TextView tvFaultsNoNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultsNoNotif == null) {
        break missingId;
      }

      id = R.id.tv_faults_notif;
      TextView tvFaultsNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultsNotif == null) {
        break missingId;
      }

      id = R.id.tv_faults_push;
      TextView tvFaultsPush = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultsPush == null) {
        break missingId;
      }

      id = R.id.tv_notifiactions_no_notif;
      TextView tvNotifiactionsNoNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifiactionsNoNotif == null) {
        break missingId;
      }

      id = R.id.tv_notifications_email;
      TextView tvNotificationsEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsEmail == null) {
        break missingId;
      }

      id = R.id.tv_notifications_notif;
      TextView tvNotificationsNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsNotif == null) {
        break missingId;
      }

      id = R.id.tv_notifications_push;
      TextView tvNotificationsPush = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsPush == null) {
        break missingId;
      }

      id = R.id.tv_tutoring_email;
      TextView tvTutoringEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTutoringEmail == null) {
        break missingId;
      }

      id = R.id.tv_tutoring_no_notif;
      TextView tvTutoringNoNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvTutoringNoNotif == null) {
        break missingId;
      }

      id = R.id.tv_tutoring_notif;
      TextView tvTutoringNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvTutoringNotif == null) {
        break missingId;
      }

      id = R.id.tv_tutoring_push;
      TextView tvTutoringPush = ViewBindings.findChildViewById(rootView, id);
      if (tvTutoringPush == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires rootView itself to be a
      // RelativeLayout; any other root fails here with ClassCastException even though all child
      // views were found.
      return new FragmentModulesBinding((RelativeLayout) rootView, ivFaultsEmail, ivFaultsPush,
          ivNotificationsEmail, ivNotificationsPush, ivTutoringEmail, ivTutoringPush, llContainer,
          llFaultsContainer, llFaultsEmail, llFaultsNoNotif, llFaultsNotif, llFaultsPush,
          llGetFaults, llGetNotifications, llGetTutoring, llNotificationsContainer,
          llNotificationsEmail, llNotificationsNoNotif, llNotificationsNotif, llNotificationsPush,
          llTutoringContainer, llTutoringEmail, llTutoringNoNotif, llTutoringNotif, llTutoringPush,
          binding_noResults, rbFaultsNoNotif, rbFaultsNotif, rbNotificationsNoNotif,
          rbNotificationsNotif, rbTutoringNoNotif, rbTutoringNotif, rlFaults, rlNotifications,
          rlTutoring, switchFaults, switchTutoring, tvFaultsEmail, tvFaultsNoNotif, tvFaultsNotif,
          tvFaultsPush, tvNotifiactionsNoNotif, tvNotificationsEmail, tvNotificationsNotif,
          tvNotificationsPush, tvTutoringEmail, tvTutoringNoNotif, tvTutoringNotif, tvTutoringPush);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, for example one ending in id/tv_tutoring_push, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
