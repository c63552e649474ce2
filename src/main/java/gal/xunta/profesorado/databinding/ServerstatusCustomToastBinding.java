/*
 * Binds the serverstatus_custom_toast layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up two image views and two text views by id and hands them,
 * with the root, to the private constructor. The object only holds references, so callers read or
 * change the views through its fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class ServerstatusCustomToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customToastIv;

  @NonNull
  public final ImageView customToastIvClose;

  @NonNull
  public final RelativeLayout customToastRl;

  @NonNull
  public final TextView customToastTvDescription;

  @NonNull
  public final TextView customToastTvTitle;

  private ServerstatusCustomToastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customToastIv, @NonNull ImageView customToastIvClose,
      @NonNull RelativeLayout customToastRl, @NonNull TextView customToastTvDescription,
      @NonNull TextView customToastTvTitle) {
    this.rootView = rootView;
    this.customToastIv = customToastIv;
    this.customToastIvClose = customToastIvClose;
    this.customToastRl = customToastRl;
    this.customToastTvDescription = customToastTvDescription;
    this.customToastTvTitle = customToastTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerstatusCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerstatusCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters and bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.serverstatus_custom_toast, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException; the
      // one-argument overload avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerstatusCustomToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.custom_toast_iv;
      ImageView customToastIv = ViewBindings.findChildViewById(rootView, id);
      if (customToastIv == null) {
        break missingId;
      }

      id = R.id.custom_toast_iv_close;
      ImageView customToastIvClose = ViewBindings.findChildViewById(rootView, id);
      if (customToastIvClose == null) {
        break missingId;
      }

      // The root itself serves as customToastRl, so no lookup or check is needed. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout customToastRl = (RelativeLayout) rootView;

      id = R.id.custom_toast_tv_description;
      TextView customToastTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (customToastTvDescription == null) {
        break missingId;
      }

      id = R.id.custom_toast_tv_title;
      TextView customToastTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (customToastTvTitle == null) {
        break missingId;
      }

      return new ServerstatusCustomToastBinding((RelativeLayout) rootView, customToastIv,
          customToastIvClose, customToastRl, customToastTvDescription, customToastTvTitle);
    }
    // Reached only through a break. For example, if custom_toast_iv_close is absent, id still
    // holds its value and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
