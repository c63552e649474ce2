/*
 * Gives typed access to the views of the fragment_chat_list layout: a RelativeLayout root with a
 * footer layout, a RecyclerView, a SwipyRefreshLayout and two included sub-layouts. The inflate
 * overloads create the tree and delegate to bind. bind finds each child by id, and for the
 * included no_results and shimmer views it builds their own binding objects. Callers reach those
 * sub-layouts' children through noResults and shimmer, not through fields of this class.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import gal.xunta.profesorado.R;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentChatlistPbFooter;

  @NonNull
  public final RecyclerView fragmentChatlistRv;

  @NonNull
  public final SwipyRefreshLayout fragmentChatlistSrl;

  /**
   * Binding of the included no-results layout, built by NoResultsLayoutBinding.bind from the view
   * found under the no_results id.
   */
  @NonNull
  public final NoResultsLayoutBinding noResults;

  @NonNull
  public final ShimmerChatListBinding shimmer;

  private FragmentChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentChatlistPbFooter,
      @NonNull RecyclerView fragmentChatlistRv, @NonNull SwipyRefreshLayout fragmentChatlistSrl,
      @NonNull NoResultsLayoutBinding noResults, @NonNull ShimmerChatListBinding shimmer) {
    this.rootView = rootView;
    this.fragmentChatlistPbFooter = fragmentChatlistPbFooter;
    this.fragmentChatlistRv = fragmentChatlistRv;
    this.fragmentChatlistSrl = fragmentChatlistSrl;
    this.noResults = noResults;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is this layout's RelativeLayout, then adds it to
    // parent by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Checks run in a fixed order, so the id reported is that of the first missing view in that
    // order.
    missingId: {
      id = R.id.fragment_chatlist_pb_footer;
      RelativeLayout fragmentChatlistPbFooter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatlistPbFooter == null) {
        break missingId;
      }

      id = R.id.fragment_chatlist_rv;
      RecyclerView fragmentChatlistRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatlistRv == null) {
        break missingId;
      }

      id = R.id.fragment_chatlist_srl;
      SwipyRefreshLayout fragmentChatlistSrl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatlistSrl == null) {
        break missingId;
      }

      id = R.id.no_results;
      View noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included view, so a child missing there
      // throws from that call before shimmer is ever checked.
      NoResultsLayoutBinding binding_noResults = NoResultsLayoutBinding.bind(noResults);

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      ShimmerChatListBinding binding_shimmer = ShimmerChatListBinding.bind(shimmer);

      // The cast requires rootView to be the layout's RelativeLayout root; any other type throws
      // ClassCastException.
      return new FragmentChatListBinding((RelativeLayout) rootView, fragmentChatlistPbFooter,
          fragmentChatlistRv, fragmentChatlistSrl, binding_noResults, binding_shimmer);
    }
    // Converts the id left set by the failed check into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
