/*
 * Gives typed access to the eleven child views of the fragment_login layout under a RelativeLayout
 * root. inflate creates the layout and hands its root to bind. bind looks up each child by id,
 * stops at the first one that is absent, and otherwise builds the binding through the private
 * constructor. No included layouts are involved, so every field refers directly to a view in this
 * layout.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

/**
 * Holds references only: nothing here reads or changes the text, checked state or selection of the
 * views.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Several fields keep an activity_login prefix from their ids even though they belong to
   * fragment_login; bind looks them up by exactly those ids.
   */
  @NonNull
  public final AppCompatButton activityLoginBtnAccept;

  @NonNull
  public final AppCompatCheckBox activityLoginCb;

  @NonNull
  public final AppCompatCheckBox activityLoginCbRemember;

  @NonNull
  public final AppCompatEditText activityLoginEtPassword;

  @NonNull
  public final AppCompatEditText activityLoginEtUser;

  @NonNull
  public final ImageView activityLoginIvInfo;

  @NonNull
  public final AppCompatSpinner activityLoginSp;

  @NonNull
  public final TextView activityLoginTvPrivacy;

  @NonNull
  public final Button fragmentLoginBtnBiometric;

  @NonNull
  public final ImageView logoXuntaImage;

  @NonNull
  public final ImageButton passwordToggleBtn;

  /**
   * Called only from bind once every lookup has succeeded, so none of the eleven views is null.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton activityLoginBtnAccept, @NonNull AppCompatCheckBox activityLoginCb,
      @NonNull AppCompatCheckBox activityLoginCbRemember,
      @NonNull AppCompatEditText activityLoginEtPassword,
      @NonNull AppCompatEditText activityLoginEtUser, @NonNull ImageView activityLoginIvInfo,
      @NonNull AppCompatSpinner activityLoginSp, @NonNull TextView activityLoginTvPrivacy,
      @NonNull Button fragmentLoginBtnBiometric, @NonNull ImageView logoXuntaImage,
      @NonNull ImageButton passwordToggleBtn) {
    this.rootView = rootView;
    this.activityLoginBtnAccept = activityLoginBtnAccept;
    this.activityLoginCb = activityLoginCb;
    this.activityLoginCbRemember = activityLoginCbRemember;
    this.activityLoginEtPassword = activityLoginEtPassword;
    this.activityLoginEtUser = activityLoginEtUser;
    this.activityLoginIvInfo = activityLoginIvInfo;
    this.activityLoginSp = activityLoginSp;
    this.activityLoginTvPrivacy = activityLoginTvPrivacy;
    this.fragmentLoginBtnBiometric = fragmentLoginBtnBiometric;
    this.logoXuntaImage = logoXuntaImage;
    this.passwordToggleBtn = passwordToggleBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the RelativeLayout root; when attachToParent
    // is true it is added afterwards, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, so when several are absent, the one
      // reported is the alphabetically first.
      id = R.id.activity_login_btn_accept;
      AppCompatButton activityLoginBtnAccept = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnAccept == null) {
        break missingId;
      }

      id = R.id.activity_login_cb;
      AppCompatCheckBox activityLoginCb = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCb == null) {
        break missingId;
      }

      id = R.id.activity_login_cb_remember;
      AppCompatCheckBox activityLoginCbRemember = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCbRemember == null) {
        break missingId;
      }

      id = R.id.activity_login_et_password;
      AppCompatEditText activityLoginEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEtPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_et_user;
      AppCompatEditText activityLoginEtUser = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEtUser == null) {
        break missingId;
      }

      id = R.id.activity_login_iv_info;
      ImageView activityLoginIvInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginIvInfo == null) {
        break missingId;
      }

      id = R.id.activity_login_sp;
      // Declared as AppCompatSpinner, so the view found under this id must be of that type or the
      // assignment fails before the null check.
      AppCompatSpinner activityLoginSp = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginSp == null) {
        break missingId;
      }

      id = R.id.activity_login_tv_privacy;
      TextView activityLoginTvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTvPrivacy == null) {
        break missingId;
      }

      id = R.id.fragment_login_btn_biometric;
      Button fragmentLoginBtnBiometric = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginBtnBiometric == null) {
        break missingId;
      }

      id = R.id.logo_xunta_image;
      ImageView logoXuntaImage = ViewBindings.findChildViewById(rootView, id);
      if (logoXuntaImage == null) {
        break missingId;
      }

      // Example: if password_toggle_btn is absent, all ten earlier lookups succeed, the break
      // leaves id at that resource, and the message ends with id/password_toggle_btn.
      id = R.id.password_toggle_btn;
      ImageButton passwordToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleBtn == null) {
        break missingId;
      }

      // The cast requires bind to be given the RelativeLayout root of fragment_login, not one of
      // its children.
      return new FragmentLoginBinding((RelativeLayout) rootView, activityLoginBtnAccept,
          activityLoginCb, activityLoginCbRemember, activityLoginEtPassword, activityLoginEtUser,
          activityLoginIvInfo, activityLoginSp, activityLoginTvPrivacy, fragmentLoginBtnBiometric,
          logoXuntaImage, passwordToggleBtn);
    }
    // Runs only after a break; the resource name makes the message readable without mapping the
    // numeric id by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
