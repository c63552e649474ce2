/*
 * Binds the notification-detail layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_notification_detail and hands the root to bind. bind looks up seven child
 * views by id and passes them, with the root, to the private constructor. An instance is created
 * only if every lookup succeeds and the root is a ScrollView, and after that it only holds
 * references and never searches the tree again.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentNotificationDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView fragmentNfdIv;

  @NonNull
  public final TextView fragmentNfdTvAuthor;

  @NonNull
  public final TextView fragmentNfdTvDate;

  @NonNull
  public final TextView fragmentNfdTvText;

  @NonNull
  public final TextView fragmentNfdTvTitle;

  @NonNull
  public final TextView fragmentNfdTvType;

  @NonNull
  public final LinearLayout llAuthor;

  private FragmentNotificationDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView fragmentNfdIv, @NonNull TextView fragmentNfdTvAuthor,
      @NonNull TextView fragmentNfdTvDate, @NonNull TextView fragmentNfdTvText,
      @NonNull TextView fragmentNfdTvTitle, @NonNull TextView fragmentNfdTvType,
      @NonNull LinearLayout llAuthor) {
    this.rootView = rootView;
    this.fragmentNfdIv = fragmentNfdIv;
    this.fragmentNfdTvAuthor = fragmentNfdTvAuthor;
    this.fragmentNfdTvDate = fragmentNfdTvDate;
    this.fragmentNfdTvText = fragmentNfdTvText;
    this.fragmentNfdTvTitle = fragmentNfdTvTitle;
    this.fragmentNfdTvType = fragmentNfdTvType;
    this.llAuthor = llAuthor;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Here parent
    // only lets LayoutInflater build layout params for the root, and attaching is done by addView
    // below. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout missing a required id fails the same way through
    // either inflate method.
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, with id still set
    // to the id that failed; a full pass returns from inside the block. Ids are checked in a fixed
    // order, so only the first missing one is reported. For example, if both fragment_nfd_tv_date
    // and ll_author are absent, the break happens at the date check and the message names
    // fragment_nfd_tv_date.
    missingId: {
      id = R.id.fragment_nfd_iv;
      ImageView fragmentNfdIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNfdIv == null) {
        break missingId;
      }

      id = R.id.fragment_nfd_tv_author;
      TextView fragmentNfdTvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNfdTvAuthor == null) {
        break missingId;
      }

      id = R.id.fragment_nfd_tv_date;
      TextView fragmentNfdTvDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNfdTvDate == null) {
        break missingId;
      }

      id = R.id.fragment_nfd_tv_text;
      TextView fragmentNfdTvText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNfdTvText == null) {
        break missingId;
      }

      id = R.id.fragment_nfd_tv_title;
      TextView fragmentNfdTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNfdTvTitle == null) {
        break missingId;
      }

      id = R.id.fragment_nfd_tv_type;
      TextView fragmentNfdTvType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNfdTvType == null) {
        break missingId;
      }

      id = R.id.ll_author;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root type throws
      // ClassCastException here, and only after all seven lookups have passed.
      return new FragmentNotificationDetailBinding((ScrollView) rootView, fragmentNfdIv,
          fragmentNfdTvAuthor, fragmentNfdTvDate, fragmentNfdTvText, fragmentNfdTvTitle,
          fragmentNfdTvType, llAuthor);
    }
    // getResourceName gives the qualified package:type/entry form, so the message ends in
    // something like id/fragment_nfd_tv_title. The exception is a NullPointerException, so that is
    // what a caller of bind or inflate must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
