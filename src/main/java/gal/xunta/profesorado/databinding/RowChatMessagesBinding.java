/*
 * Wraps the row_chat_messages layout so callers reach its views through typed final fields instead
 * of repeated lookups. Both inflate overloads inflate the layout, optionally add it to a parent,
 * and hand the root to bind. bind looks up each required descendant by id in a fixed order and
 * calls the private constructor only at the end. As a result, every instance holds 28 non-null
 * view references plus the root, fixed for the binding's life. If the layout lacks any of these
 * ids, or its root is not a RelativeLayout, bind throws instead of returning a partial binding.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class RowChatMessagesBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; it is private and callers reach it only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null, because bind
   * calls the constructor only after every lookup has returned a view. Callers can use the fields
   * without null checks. The fields are final, so a binding kept after its row is discarded still
   * points at the old views.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ImageView rowChatmessageIvImageReceived;

  @NonNull
  public final ImageView rowChatmessageIvImageSent;

  @NonNull
  public final ImageView rowChatmessageIvReceivedHolder;

  @NonNull
  public final ImageView rowChatmessageIvRetryMore;

  @NonNull
  public final ImageView rowChatmessageIvSentCheck;

  @NonNull
  public final LinearLayout rowChatmessageLlReceived;

  @NonNull
  public final LinearLayout rowChatmessageLlSent;

  @NonNull
  public final ProgressBar rowChatmessagePbLoadingMore;

  @NonNull
  public final RelativeLayout rowChatmessageRlImageHolderReceived;

  @NonNull
  public final RelativeLayout rowChatmessageRlImageHolderSent;

  @NonNull
  public final RelativeLayout rowChatmessageRlLinkReceived;

  @NonNull
  public final RelativeLayout rowChatmessageRlLinkSent;

  @NonNull
  public final RelativeLayout rowChatmessageRlReceived;

  @NonNull
  public final RelativeLayout rowChatmessageRlRetryMore;

  @NonNull
  public final RelativeLayout rowChatmessageRlSent;

  @NonNull
  public final RelativeLayout rowChatmessageRlSentRetry;

  @NonNull
  public final RecyclerView rowChatmessageRvQuiz;

  @NonNull
  public final TextView rowChatmessageTvReceivedHour;

  @NonNull
  public final TextView rowChatmessageTvReceivedHourImage;

  @NonNull
  public final TextView rowChatmessageTvReceivedMessage;

  @NonNull
  public final TextView rowChatmessageTvReceivedTitle;

  @NonNull
  public final TextView rowChatmessageTvSentHour;

  @NonNull
  public final TextView rowChatmessageTvSentHourImage;

  @NonNull
  public final TextView rowChatmessageTvSentMessage;

  @NonNull
  public final TextView rowChatmessageTvSentRetry;

  @NonNull
  public final TextView rowChatmessageTvSentTitle;

  /**
   * Private, so bind is the only way to get an instance. It stores the arguments as given and
   * checks nothing itself. Adding a view means adding a field, a parameter, an assignment here,
   * and a matching lookup and argument in bind.
   */
  private RowChatMessagesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rl, @NonNull ImageView rowChatmessageIvImageReceived,
      @NonNull ImageView rowChatmessageIvImageSent, @NonNull ImageView rowChatmessageIvReceivedHolder,
      @NonNull ImageView rowChatmessageIvRetryMore, @NonNull ImageView rowChatmessageIvSentCheck,
      @NonNull LinearLayout rowChatmessageLlReceived, @NonNull LinearLayout rowChatmessageLlSent,
      @NonNull ProgressBar rowChatmessagePbLoadingMore,
      @NonNull RelativeLayout rowChatmessageRlImageHolderReceived,
      @NonNull RelativeLayout rowChatmessageRlImageHolderSent,
      @NonNull RelativeLayout rowChatmessageRlLinkReceived,
      @NonNull RelativeLayout rowChatmessageRlLinkSent, @NonNull RelativeLayout rowChatmessageRlReceived,
      @NonNull RelativeLayout rowChatmessageRlRetryMore, @NonNull RelativeLayout rowChatmessageRlSent,
      @NonNull RelativeLayout rowChatmessageRlSentRetry, @NonNull RecyclerView rowChatmessageRvQuiz,
      @NonNull TextView rowChatmessageTvReceivedHour, @NonNull TextView rowChatmessageTvReceivedHourImage,
      @NonNull TextView rowChatmessageTvReceivedMessage, @NonNull TextView rowChatmessageTvReceivedTitle,
      @NonNull TextView rowChatmessageTvSentHour, @NonNull TextView rowChatmessageTvSentHourImage,
      @NonNull TextView rowChatmessageTvSentMessage, @NonNull TextView rowChatmessageTvSentRetry,
      @NonNull TextView rowChatmessageTvSentTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rl = rl;
    this.rowChatmessageIvImageReceived = rowChatmessageIvImageReceived;
    this.rowChatmessageIvImageSent = rowChatmessageIvImageSent;
    this.rowChatmessageIvReceivedHolder = rowChatmessageIvReceivedHolder;
    this.rowChatmessageIvRetryMore = rowChatmessageIvRetryMore;
    this.rowChatmessageIvSentCheck = rowChatmessageIvSentCheck;
    this.rowChatmessageLlReceived = rowChatmessageLlReceived;
    this.rowChatmessageLlSent = rowChatmessageLlSent;
    this.rowChatmessagePbLoadingMore = rowChatmessagePbLoadingMore;
    this.rowChatmessageRlImageHolderReceived = rowChatmessageRlImageHolderReceived;
    this.rowChatmessageRlImageHolderSent = rowChatmessageRlImageHolderSent;
    this.rowChatmessageRlLinkReceived = rowChatmessageRlLinkReceived;
    this.rowChatmessageRlLinkSent = rowChatmessageRlLinkSent;
    this.rowChatmessageRlReceived = rowChatmessageRlReceived;
    this.rowChatmessageRlRetryMore = rowChatmessageRlRetryMore;
    this.rowChatmessageRlSent = rowChatmessageRlSent;
    this.rowChatmessageRlSentRetry = rowChatmessageRlSentRetry;
    this.rowChatmessageRvQuiz = rowChatmessageRvQuiz;
    this.rowChatmessageTvReceivedHour = rowChatmessageTvReceivedHour;
    this.rowChatmessageTvReceivedHourImage = rowChatmessageTvReceivedHourImage;
    this.rowChatmessageTvReceivedMessage = rowChatmessageTvReceivedMessage;
    this.rowChatmessageTvReceivedTitle = rowChatmessageTvReceivedTitle;
    this.rowChatmessageTvSentHour = rowChatmessageTvSentHour;
    this.rowChatmessageTvSentHourImage = rowChatmessageTvSentHourImage;
    this.rowChatmessageTvSentMessage = rowChatmessageTvSentMessage;
    this.rowChatmessageTvSentRetry = rowChatmessageTvSentRetry;
    this.rowChatmessageTvSentTitle = rowChatmessageTvSentTitle;
  }

  /**
   * Returns the row's root RelativeLayout, the view a caller places in its container; the public
   * fields point at descendants of this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater cannot build layout parameters for any container type
   * from the layout root's attributes. Use the three-argument overload when the destination
   * container is known.
   */
  @NonNull
  public static RowChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. A null parent with true throws NullPointerException after inflation has
   * already happened.
   */
  @NonNull
  public static RowChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters of the parent's type. Passing false
    // keeps the inflater from attaching, so it returns the row root itself rather than parent, and
    // that root is what bind must receive.
    View root = inflater.inflate(R.layout.row_chat_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a view is missing the exception comes after the row
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the required views below rootView in field declaration order and builds the binding
   * only if all are found. rootView must be a RelativeLayout; otherwise the cast in the final
   * constructor call throws ClassCastException, after every lookup has succeeded.
   */
  @NonNull
  public static RowChatMessagesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every break skips the return at the end of the block and falls through to the throw, so all
    // missing-view failures share one exit.
    missingId: {
      id = R.id.ll_container;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, and returns null when rootView is not a ViewGroup. If two descendants share an id,
      // the match under the earliest child wins.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_iv_image_received;
      // The generic result takes the local's declared type. A view with this id but of a different
      // class therefore fails with ClassCastException rather than producing null.
      ImageView rowChatmessageIvImageReceived = ViewBindings.findChildViewById(rootView, id);
      // Example: if ll_container and rl are found but this image view is absent, this third lookup
      // returns null and id keeps row_chatmessage_iv_image_received. The thrown message names that
      // id, and the later lookups never run, so other missing views go unreported.
      if (rowChatmessageIvImageReceived == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_iv_image_sent;
      ImageView rowChatmessageIvImageSent = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageIvImageSent == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_iv_received_holder;
      ImageView rowChatmessageIvReceivedHolder = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageIvReceivedHolder == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_iv_retry_more;
      ImageView rowChatmessageIvRetryMore = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageIvRetryMore == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_iv_sent_check;
      ImageView rowChatmessageIvSentCheck = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageIvSentCheck == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_ll_received;
      LinearLayout rowChatmessageLlReceived = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageLlReceived == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_ll_sent;
      LinearLayout rowChatmessageLlSent = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageLlSent == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_pb_loading_more;
      ProgressBar rowChatmessagePbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessagePbLoadingMore == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_rl_image_holder_received;
      RelativeLayout rowChatmessageRlImageHolderReceived = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageRlImageHolderReceived == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_rl_image_holder_sent;
      RelativeLayout rowChatmessageRlImageHolderSent = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageRlImageHolderSent == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_rl_link_received;
      RelativeLayout rowChatmessageRlLinkReceived = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageRlLinkReceived == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_rl_link_sent;
      RelativeLayout rowChatmessageRlLinkSent = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageRlLinkSent == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_rl_received;
      RelativeLayout rowChatmessageRlReceived = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageRlReceived == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_rl_retry_more;
      RelativeLayout rowChatmessageRlRetryMore = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageRlRetryMore == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_rl_sent;
      RelativeLayout rowChatmessageRlSent = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageRlSent == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_rl_sent_retry;
      RelativeLayout rowChatmessageRlSentRetry = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageRlSentRetry == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_rv_quiz;
      RecyclerView rowChatmessageRvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageRvQuiz == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_tv_received_hour;
      TextView rowChatmessageTvReceivedHour = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageTvReceivedHour == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_tv_received_hour_image;
      TextView rowChatmessageTvReceivedHourImage = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageTvReceivedHourImage == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_tv_received_message;
      TextView rowChatmessageTvReceivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageTvReceivedMessage == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_tv_received_title;
      TextView rowChatmessageTvReceivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageTvReceivedTitle == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_tv_sent_hour;
      TextView rowChatmessageTvSentHour = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageTvSentHour == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_tv_sent_hour_image;
      TextView rowChatmessageTvSentHourImage = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageTvSentHourImage == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_tv_sent_message;
      TextView rowChatmessageTvSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageTvSentMessage == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_tv_sent_retry;
      TextView rowChatmessageTvSentRetry = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageTvSentRetry == null) {
        break missingId;
      }

      id = R.id.row_chatmessage_tv_sent_title;
      // Last lookup; control reaches the return below only if this and all earlier lookups found
      // their views.
      TextView rowChatmessageTvSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowChatmessageTvSentTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // two TextViews, would still compile but would bind views to the wrong fields.
      return new RowChatMessagesBinding((RelativeLayout) rootView, llContainer, rl,
          rowChatmessageIvImageReceived, rowChatmessageIvImageSent, rowChatmessageIvReceivedHolder,
          rowChatmessageIvRetryMore, rowChatmessageIvSentCheck, rowChatmessageLlReceived,
          rowChatmessageLlSent, rowChatmessagePbLoadingMore, rowChatmessageRlImageHolderReceived,
          rowChatmessageRlImageHolderSent, rowChatmessageRlLinkReceived, rowChatmessageRlLinkSent,
          rowChatmessageRlReceived, rowChatmessageRlRetryMore, rowChatmessageRlSent,
          rowChatmessageRlSentRetry, rowChatmessageRvQuiz, rowChatmessageTvReceivedHour,
          rowChatmessageTvReceivedHourImage, rowChatmessageTvReceivedMessage,
          rowChatmessageTvReceivedTitle, rowChatmessageTvSentHour, rowChatmessageTvSentHourImage,
          rowChatmessageTvSentMessage, rowChatmessageTvSentRetry, rowChatmessageTvSentTitle);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, in package:id/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so bind and inflate declare nothing, and a
    // missing view surfaces as a crash unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
