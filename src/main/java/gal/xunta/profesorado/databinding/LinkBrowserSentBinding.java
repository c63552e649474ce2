/*
 * Gives typed access to the root LinearLayout and four child views of the link_browser_sent
 * layout. inflate builds the view tree and passes its top view to bind, which can also be called
 * alone on a tree that already exists. bind looks up each child by id and stops at the first one
 * absent; only when all are found does it call the private constructor, whose fields then stay
 * fixed.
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

public final class LinkBrowserSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView linkLayoutIvSent;

  @NonNull
  public final TextView linkLayoutTvLinkSent;

  @NonNull
  public final TextView linkLayoutTvSubtitleSent;

  @NonNull
  public final TextView linkLayoutTvTitleSent;

  private LinkBrowserSentBinding(@NonNull LinearLayout rootView, @NonNull ImageView linkLayoutIvSent,
      @NonNull TextView linkLayoutTvLinkSent, @NonNull TextView linkLayoutTvSubtitleSent,
      @NonNull TextView linkLayoutTvTitleSent) {
    this.rootView = rootView;
    this.linkLayoutIvSent = linkLayoutIvSent;
    this.linkLayoutTvLinkSent = linkLayoutTvLinkSent;
    this.linkLayoutTvSubtitleSent = linkLayoutTvSubtitleSent;
    this.linkLayoutTvTitleSent = linkLayoutTvTitleSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkBrowserSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the layout's root receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkBrowserSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own top view rather than
    // parent; the addView call below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.link_browser_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkBrowserSentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return, so the code after it runs only on a failed
    // lookup, with id naming that view.
    missingId: {
      id = R.id.link_layout_iv_sent;
      ImageView linkLayoutIvSent = ViewBindings.findChildViewById(rootView, id);
      if (linkLayoutIvSent == null) {
        break missingId;
      }

      // Checked second, so if this view and the title view are both absent, this id is the one
      // reported.
      id = R.id.link_layout_tv_link_sent;
      TextView linkLayoutTvLinkSent = ViewBindings.findChildViewById(rootView, id);
      if (linkLayoutTvLinkSent == null) {
        break missingId;
      }

      id = R.id.link_layout_tv_subtitle_sent;
      TextView linkLayoutTvSubtitleSent = ViewBindings.findChildViewById(rootView, id);
      if (linkLayoutTvSubtitleSent == null) {
        break missingId;
      }

      id = R.id.link_layout_tv_title_sent;
      TextView linkLayoutTvTitleSent = ViewBindings.findChildViewById(rootView, id);
      if (linkLayoutTvTitleSent == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw ClassCastException.
      return new LinkBrowserSentBinding((LinearLayout) rootView, linkLayoutIvSent, linkLayoutTvLinkSent,
          linkLayoutTvSubtitleSent, linkLayoutTvTitleSent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
