/*
 * Binds the option view layout, a LinearLayout root with one image and one text view, to typed
 * fields. inflate builds the tree from the resource and hands the root to bind. bind finds the
 * image and then the text by id, throwing a NullPointerException that names the first one missing.
 * optionViewLl and getRoot both return the root.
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

public final class OptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionViewIv;

  @NonNull
  public final LinearLayout optionViewLl;

  @NonNull
  public final TextView optionViewTv;

  private OptionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionViewIv,
      @NonNull LinearLayout optionViewLl, @NonNull TextView optionViewTv) {
    this.rootView = rootView;
    this.optionViewIv = optionViewIv;
    this.optionViewLl = optionViewLl;
    this.optionViewTv = optionViewTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.option_view_iv;
      ImageView optionViewIv = ViewBindings.findChildViewById(rootView, id);
      if (optionViewIv == null) {
        break missingId;
      }

      // The root doubles as optionViewLl. Since the lookup searches only beneath the root, it is
      // cast rather than found, so it has no missing-id case.
      LinearLayout optionViewLl = (LinearLayout) rootView;

      id = R.id.option_view_tv;
      TextView optionViewTv = ViewBindings.findChildViewById(rootView, id);
      if (optionViewTv == null) {
        break missingId;
      }

      return new OptionViewBinding((LinearLayout) rootView, optionViewIv, optionViewLl,
          optionViewTv);
    }
    // This turns the integer id into its full resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
