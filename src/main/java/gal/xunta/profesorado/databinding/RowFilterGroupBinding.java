/*
 * Wraps the row_filter_group layout, exposing an ImageView, a RecyclerView, a TextView and a
 * RelativeLayout found beneath a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind resolves all four by id and throws a NullPointerException naming the first missing one. The
 * RelativeLayout container is a descendant found by lookup, not the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

@SuppressWarnings("all")
public final class RowFilterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowFilterGroupIv;

  /**
   * Bound as it appears in the layout; no adapter is set here.
   */
  @NonNull
  public final RecyclerView rowFilterGroupRv;

  @NonNull
  public final TextView rowFilterGroupTv;

  /**
   * A separate view from the root, resolved by id like the other children.
   */
  @NonNull
  public final RelativeLayout rowFilterRlContainer;

  private RowFilterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rowFilterGroupIv, @NonNull RecyclerView rowFilterGroupRv,
      @NonNull TextView rowFilterGroupTv, @NonNull RelativeLayout rowFilterRlContainer) {
    this.rootView = rootView;
    this.rowFilterGroupIv = rowFilterGroupIv;
    this.rowFilterGroupRv = rowFilterGroupRv;
    this.rowFilterGroupTv = rowFilterGroupTv;
    this.rowFilterRlContainer = rowFilterRlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself; parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.row_filter_group, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is image, list, text, container; the first null leaves its id in id and breaks out.
    missingId: {
      id = R.id.row_filter_group_iv;
      ImageView rowFilterGroupIv = ViewBindings.findChildViewById(rootView, id);
      if (rowFilterGroupIv == null) {
        break missingId;
      }

      id = R.id.row_filter_group_rv;
      RecyclerView rowFilterGroupRv = ViewBindings.findChildViewById(rootView, id);
      if (rowFilterGroupRv == null) {
        break missingId;
      }

      id = R.id.row_filter_group_tv;
      TextView rowFilterGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (rowFilterGroupTv == null) {
        break missingId;
      }

      // This lookup searches only descendants, so the container id must sit below the root; on the
      // root itself it would be reported missing.
      id = R.id.row_filter_rl_container;
      RelativeLayout rowFilterRlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowFilterRlContainer == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a non-LinearLayout root then throws
      // ClassCastException.
      return new RowFilterGroupBinding((LinearLayout) rootView, rowFilterGroupIv, rowFilterGroupRv,
          rowFilterGroupTv, rowFilterRlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
