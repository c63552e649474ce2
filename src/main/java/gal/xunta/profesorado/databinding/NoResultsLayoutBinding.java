/*
 * Binds the no-results layout, a RelativeLayout holding an image and two text views, to typed
 * fields. inflate builds it from the resource and passes the root to bind. bind checks the image,
 * description and title by id in that order and throws, naming the first one missing. The root is
 * exposed twice, through getRoot and through noResultsLayout, and both hold the same object.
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

public final class NoResultsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noResultsIv;

  /**
   * This is the same object as rootView; bind sets it from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout noResultsLayout;

  @NonNull
  public final TextView noResultsTvDescription;

  @NonNull
  public final TextView noResultsTvTitle;

  private NoResultsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView noResultsIv, @NonNull RelativeLayout noResultsLayout,
      @NonNull TextView noResultsTvDescription, @NonNull TextView noResultsTvTitle) {
    this.rootView = rootView;
    this.noResultsIv = noResultsIv;
    this.noResultsLayout = noResultsLayout;
    this.noResultsTvDescription = noResultsTvDescription;
    this.noResultsTvTitle = noResultsTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no_results_iv;
      ImageView noResultsIv = ViewBindings.findChildViewById(rootView, id);
      if (noResultsIv == null) {
        break missingId;
      }

      // The layout's own root carries this view, and findChildViewById only searches below the
      // root. So the root is cast instead, with no null check and no update to id.
      RelativeLayout noResultsLayout = (RelativeLayout) rootView;

      id = R.id.no_results_tv_description;
      TextView noResultsTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTvDescription == null) {
        break missingId;
      }

      id = R.id.no_results_tv_title;
      TextView noResultsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTvTitle == null) {
        break missingId;
      }

      return new NoResultsLayoutBinding((RelativeLayout) rootView, noResultsIv, noResultsLayout,
          noResultsTvDescription, noResultsTvTitle);
    }
    // For example, if the title is the only view absent, id was last set to no_results_tv_title,
    // and that name is what the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
