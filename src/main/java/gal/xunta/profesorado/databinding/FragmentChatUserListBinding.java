/*
 * Gives typed access to the views of the fragment_chat_user_list layout, whose root is a
 * NestedScrollView. The layout holds three RecyclerViews (confirmed, groups and pending), a
 * SwitchCompat inside an answer row, and four text views. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves every child by id and builds the instance only
 * when all nine are found; otherwise it throws with the missing id's name. The fields are final
 * and none is null once construction succeeds.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class FragmentChatUserListBinding implements ViewBinding {
  /**
   * Scrolling root of the layout; bind casts the given view to NestedScrollView, so any other root
   * type fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Row that holds the answer switch, kept separately from chatUserListSAnswer so it can be shown,
   * hidden or clicked as a whole.
   */
  @NonNull
  public final RelativeLayout chatUserListRlAnswer;

  @NonNull
  public final RecyclerView chatUserListRvConfirmed;

  @NonNull
  public final RecyclerView chatUserListRvGroups;

  @NonNull
  public final RecyclerView chatUserListRvPending;

  /**
   * Switch control, typed as SwitchCompat so its checked state can be read and set.
   */
  @NonNull
  public final SwitchCompat chatUserListSAnswer;

  @NonNull
  public final TextView chatUserListTvConfirmed;

  @NonNull
  public final TextView chatUserListTvDelete;

  @NonNull
  public final TextView chatUserListTvPending;

  @NonNull
  public final TextView chatUserListTvRefresh;

  /**
   * Only bind calls this, and each argument has already been checked against null.
   */
  private FragmentChatUserListBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout chatUserListRlAnswer,
      @NonNull RecyclerView chatUserListRvConfirmed,
      @NonNull RecyclerView chatUserListRvGroups,
      @NonNull RecyclerView chatUserListRvPending, @NonNull SwitchCompat chatUserListSAnswer,
      @NonNull TextView chatUserListTvConfirmed, @NonNull TextView chatUserListTvDelete,
      @NonNull TextView chatUserListTvPending, @NonNull TextView chatUserListTvRefresh) {
    this.rootView = rootView;
    this.chatUserListRlAnswer = chatUserListRlAnswer;
    this.chatUserListRvConfirmed = chatUserListRvConfirmed;
    this.chatUserListRvGroups = chatUserListRvGroups;
    this.chatUserListRvPending = chatUserListRvPending;
    this.chatUserListSAnswer = chatUserListSAnswer;
    this.chatUserListTvConfirmed = chatUserListTvConfirmed;
    this.chatUserListTvDelete = chatUserListTvDelete;
    this.chatUserListTvPending = chatUserListTvPending;
    this.chatUserListTvRefresh = chatUserListTvRefresh;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so inflate returns this layout's root rather than parent; the root
    // is added by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatUserListBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // The checks run in a fixed order: if both chat_user_list_rv_groups and
    // chat_user_list_tv_refresh were absent, the first is the one reported.
    missingId: {
      id = R.id.chat_user_list_rl_answer;
      RelativeLayout chatUserListRlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (chatUserListRlAnswer == null) {
        break missingId;
      }

      id = R.id.chat_user_list_rv_confirmed;
      RecyclerView chatUserListRvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (chatUserListRvConfirmed == null) {
        break missingId;
      }

      id = R.id.chat_user_list_rv_groups;
      RecyclerView chatUserListRvGroups = ViewBindings.findChildViewById(rootView, id);
      if (chatUserListRvGroups == null) {
        break missingId;
      }

      id = R.id.chat_user_list_rv_pending;
      RecyclerView chatUserListRvPending = ViewBindings.findChildViewById(rootView, id);
      if (chatUserListRvPending == null) {
        break missingId;
      }

      id = R.id.chat_user_list_s_answer;
      SwitchCompat chatUserListSAnswer = ViewBindings.findChildViewById(rootView, id);
      if (chatUserListSAnswer == null) {
        break missingId;
      }

      id = R.id.chat_user_list_tv_confirmed;
      TextView chatUserListTvConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (chatUserListTvConfirmed == null) {
        break missingId;
      }

      id = R.id.chat_user_list_tv_delete;
      TextView chatUserListTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (chatUserListTvDelete == null) {
        break missingId;
      }

      id = R.id.chat_user_list_tv_pending;
      TextView chatUserListTvPending = ViewBindings.findChildViewById(rootView, id);
      if (chatUserListTvPending == null) {
        break missingId;
      }

      id = R.id.chat_user_list_tv_refresh;
      TextView chatUserListTvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chatUserListTvRefresh == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast assumes rootView is the
      // NestedScrollView root.
      return new FragmentChatUserListBinding((NestedScrollView) rootView, chatUserListRlAnswer,
          chatUserListRvConfirmed, chatUserListRvGroups, chatUserListRvPending, chatUserListSAnswer,
          chatUserListTvConfirmed, chatUserListTvDelete, chatUserListTvPending,
          chatUserListTvRefresh);
    }
    // getResourceName turns the id into a package:type/entry string, so a missing refresh view
    // gives a message ending in id/chat_user_list_tv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
