/*
 * Inflates the chatgroup_list_row layout, or wraps a copy that is already inflated, and keeps
 * final references to its root and ten descendant views so callers reach them without repeated
 * lookups. One more field is the root itself. Both inflate overloads end in bind, which resolves
 * every view by id in a fixed order and fails on the first one that is absent. The constructor is
 * private, so bind is the only path to an instance. An instance holds nothing but these
 * references, and they never change after construction.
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

public final class ChatgroupListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rowChatgroupIvType;

  @NonNull
  public final ImageView rowChatgroupIvUnread;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rowChatgroupRlContainer;

  @NonNull
  public final RelativeLayout rowChatgroupRlIcon;

  @NonNull
  public final RelativeLayout rowChatgroupRlLock;

  @NonNull
  public final RelativeLayout rowChatgroupRlUnread;

  @NonNull
  public final TextView rowChatgroupTvDate;

  @NonNull
  public final TextView rowChatgroupTvGroups;

  @NonNull
  public final TextView rowChatgroupTvMessage;

  @NonNull
  public final TextView rowChatgroupTvTitle;

  @NonNull
  public final TextView rowChatgroupTvUnread;

  /**
   * Called only from bind after every lookup has succeeded, so no argument reaching here is null.
   */
  private ChatgroupListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rowChatgroupIvType, @NonNull ImageView rowChatgroupIvUnread,
      @NonNull RelativeLayout rowChatgroupRlContainer, @NonNull RelativeLayout rowChatgroupRlIcon,
      @NonNull RelativeLayout rowChatgroupRlLock, @NonNull RelativeLayout rowChatgroupRlUnread,
      @NonNull TextView rowChatgroupTvDate, @NonNull TextView rowChatgroupTvGroups,
      @NonNull TextView rowChatgroupTvMessage, @NonNull TextView rowChatgroupTvTitle,
      @NonNull TextView rowChatgroupTvUnread) {
    this.rootView = rootView;
    this.rowChatgroupIvType = rowChatgroupIvType;
    this.rowChatgroupIvUnread = rowChatgroupIvUnread;
    this.rowChatgroupRlContainer = rowChatgroupRlContainer;
    this.rowChatgroupRlIcon = rowChatgroupRlIcon;
    this.rowChatgroupRlLock = rowChatgroupRlLock;
    this.rowChatgroupRlUnread = rowChatgroupRlUnread;
    this.rowChatgroupTvDate = rowChatgroupTvDate;
    this.rowChatgroupTvGroups = rowChatgroupTvGroups;
    this.rowChatgroupTvMessage = rowChatgroupTvMessage;
    this.rowChatgroupTvTitle = rowChatgroupTvTitle;
    this.rowChatgroupTvUnread = rowChatgroupTvUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatgroupListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatgroupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater still uses parent to
    // build layout params for the root while the add happens below. attachToParent true therefore
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chatgroup_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than parent keeps the lookups inside this row even after it
    // has been added to a larger container.
    return bind(root);
  }

  @NonNull
  public static ChatgroupListRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup assigns id first so that, on a break, id names the missing view. For example,
      // if the unread icon is absent, id holds R.id.row_chatgroup_iv_unread when the block exits.
      id = R.id.row_chatgroup_iv_type;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
      ImageView rowChatgroupIvType = ViewBindings.findChildViewById(rootView, id);
      if (rowChatgroupIvType == null) {
        break missingId;
      }

      id = R.id.row_chatgroup_iv_unread;
      ImageView rowChatgroupIvUnread = ViewBindings.findChildViewById(rootView, id);
      if (rowChatgroupIvUnread == null) {
        break missingId;
      }

      // The root itself serves as the container. This cast throws ClassCastException if rootView
      // is not a RelativeLayout, but it runs only after the two icon lookups above have passed.
      RelativeLayout rowChatgroupRlContainer = (RelativeLayout) rootView;

      id = R.id.row_chatgroup_rl_icon;
      RelativeLayout rowChatgroupRlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowChatgroupRlIcon == null) {
        break missingId;
      }

      id = R.id.row_chatgroup_rl_lock;
      RelativeLayout rowChatgroupRlLock = ViewBindings.findChildViewById(rootView, id);
      if (rowChatgroupRlLock == null) {
        break missingId;
      }

      id = R.id.row_chatgroup_rl_unread;
      RelativeLayout rowChatgroupRlUnread = ViewBindings.findChildViewById(rootView, id);
      if (rowChatgroupRlUnread == null) {
        break missingId;
      }

      id = R.id.row_chatgroup_tv_date;
      TextView rowChatgroupTvDate = ViewBindings.findChildViewById(rootView, id);
      if (rowChatgroupTvDate == null) {
        break missingId;
      }

      id = R.id.row_chatgroup_tv_groups;
      TextView rowChatgroupTvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rowChatgroupTvGroups == null) {
        break missingId;
      }

      id = R.id.row_chatgroup_tv_message;
      TextView rowChatgroupTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rowChatgroupTvMessage == null) {
        break missingId;
      }

      id = R.id.row_chatgroup_tv_title;
      TextView rowChatgroupTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowChatgroupTvTitle == null) {
        break missingId;
      }

      id = R.id.row_chatgroup_tv_unread;
      TextView rowChatgroupTvUnread = ViewBindings.findChildViewById(rootView, id);
      if (rowChatgroupTvUnread == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root is cast again for the private
      // rootView field.
      return new ChatgroupListRowBinding((RelativeLayout) rootView, rowChatgroupIvType,
          rowChatgroupIvUnread, rowChatgroupRlContainer, rowChatgroupRlIcon, rowChatgroupRlLock,
          rowChatgroupRlUnread, rowChatgroupTvDate, rowChatgroupTvGroups, rowChatgroupTvMessage,
          rowChatgroupTvTitle, rowChatgroupTvUnread);
    }
    // Turns the numeric id of the failed lookup into its resource name, in package:type/entry
    // form, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
