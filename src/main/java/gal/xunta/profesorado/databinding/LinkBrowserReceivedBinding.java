/*
 * Holds the root LinearLayout and four child views of the link_browser_received layout in final
 * fields, so callers reach them without repeated id lookups. An instance comes from inflate, which
 * builds the layout and hands its top view to bind, or from bind directly on a view tree that
 * already exists. bind checks every id before the private constructor runs, so a built object
 * never has a null field.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class LinkBrowserReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView linkLayoutIvReceived;

  @NonNull
  public final TextView linkLayoutTvLinkReceived;

  @NonNull
  public final TextView linkLayoutTvSubtitleReceived;

  @NonNull
  public final TextView linkLayoutTvTitleReceived;

  private LinkBrowserReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView linkLayoutIvReceived, @NonNull TextView linkLayoutTvLinkReceived,
      @NonNull TextView linkLayoutTvSubtitleReceived,
      @NonNull TextView linkLayoutTvTitleReceived) {
    this.rootView = rootView;
    this.linkLayoutIvReceived = linkLayoutIvReceived;
    this.linkLayoutTvLinkReceived = linkLayoutTvLinkReceived;
    this.linkLayoutTvSubtitleReceived = linkLayoutTvSubtitleReceived;
    this.linkLayoutTvTitleReceived = linkLayoutTvTitleReceived;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkBrowserReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkBrowserReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because LayoutInflater.inflate returns the parent, not the
    // inflated view, when it attaches; adding the view afterwards keeps root pointing at the
    // layout's own top view, which bind casts. parent is still passed so its layout params apply,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.link_browser_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkBrowserReceivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first absent view in check
    // order; if both the link and title views are absent, the link id is reported.
    missingId: {
      id = R.id.link_layout_iv_received;
      ImageView linkLayoutIvReceived = ViewBindings.findChildViewById(rootView, id);
      if (linkLayoutIvReceived == null) {
        break missingId;
      }

      id = R.id.link_layout_tv_link_received;
      TextView linkLayoutTvLinkReceived = ViewBindings.findChildViewById(rootView, id);
      if (linkLayoutTvLinkReceived == null) {
        break missingId;
      }

      id = R.id.link_layout_tv_subtitle_received;
      TextView linkLayoutTvSubtitleReceived = ViewBindings.findChildViewById(rootView, id);
      if (linkLayoutTvSubtitleReceived == null) {
        break missingId;
      }

      id = R.id.link_layout_tv_title_received;
      TextView linkLayoutTvTitleReceived = ViewBindings.findChildViewById(rootView, id);
      if (linkLayoutTvTitleReceived == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LinkBrowserReceivedBinding((LinearLayout) rootView, linkLayoutIvReceived,
          linkLayoutTvLinkReceived, linkLayoutTvSubtitleReceived, linkLayoutTvTitleReceived);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
