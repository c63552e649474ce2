/*
 * Binds the chat_screen_layout tree: a RelativeLayout root with ten children, among them a
 * RecyclerView for the body content, an EditText for the message, an attach ImageView, a send
 * RelativeLayout, a SwipyRefreshLayout and counter and warning TextViews. inflate creates the tree
 * and passes it to bind, which looks the ten ids up in the order the fields are declared. The
 * first id not found ends the lookups and is thrown by name; only when all ten are present does
 * the private constructor store them. The fields are final, so each instance stays tied to the
 * views of the one tree it was bound to.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import gal.xunta.profesorado.R;

public final class ChatScreenLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under chat_ll_warning, a different id from fragment_chat_screen_ll_warning below; they
     * are two separate LinearLayouts and changing one does not affect the other.
     */
    @NonNull
    public final LinearLayout chatLlWarning;

    /**
     * An EditText, so the typed text is read and cleared through this field; nothing here attaches
     * listeners or limits its length.
     */
    @NonNull
    public final EditText fragmentChatScreenEtMessage;

    @NonNull
    public final ImageView fragmentChatScreenIvAttach;

    @NonNull
    public final LinearLayout fragmentChatScreenLlFooter;

    /**
     * Second warning container, under fragment_chat_screen_ll_warning; keep it distinct from
     * chatLlWarning when wiring visibility.
     */
    @NonNull
    public final LinearLayout fragmentChatScreenLlWarning;

    /**
     * A RelativeLayout rather than a button type, so click handling a caller adds goes on the
     * layout itself.
     */
    @NonNull
    public final RelativeLayout fragmentChatScreenRlSend;

    /**
     * Needs a layout manager and an adapter set by the caller before any item is shown.
     */
    @NonNull
    public final RecyclerView fragmentChatScreenRvBodyContent;

    /**
     * A SwipyRefreshLayout from the swipyrefreshlayout library; refresh listeners and direction
     * are left to the caller.
     */
    @NonNull
    public final SwipyRefreshLayout fragmentChatScreenSrl;

    /**
     * Counter and warning are both TextViews held in adjacent fields, so mixing them up is not
     * caught by the compiler.
     */
    @NonNull
    public final TextView fragmentChatScreenTvCounter;

    @NonNull
    public final TextView fragmentChatScreenTvWarning;

    /**
     * Eleven positional parameters, several sharing a type: three LinearLayouts and two TextViews.
     * A reordering at the call in bind would still compile and silently bind views to the wrong
     * fields.
     */
    private ChatScreenLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout chatLlWarning,
            @NonNull EditText fragmentChatScreenEtMessage,
            @NonNull ImageView fragmentChatScreenIvAttach,
            @NonNull LinearLayout fragmentChatScreenLlFooter,
            @NonNull LinearLayout fragmentChatScreenLlWarning,
            @NonNull RelativeLayout fragmentChatScreenRlSend,
            @NonNull RecyclerView fragmentChatScreenRvBodyContent,
            @NonNull SwipyRefreshLayout fragmentChatScreenSrl,
            @NonNull TextView fragmentChatScreenTvCounter,
            @NonNull final TextView fragmentChatScreenTvWarning) {
        this.rootView = rootView;
        this.chatLlWarning = chatLlWarning;
        this.fragmentChatScreenEtMessage = fragmentChatScreenEtMessage;
        this.fragmentChatScreenIvAttach = fragmentChatScreenIvAttach;
        this.fragmentChatScreenLlFooter = fragmentChatScreenLlFooter;
        this.fragmentChatScreenLlWarning = fragmentChatScreenLlWarning;
        this.fragmentChatScreenRlSend = fragmentChatScreenRlSend;
        this.fragmentChatScreenRvBodyContent = fragmentChatScreenRvBodyContent;
        this.fragmentChatScreenSrl = fragmentChatScreenSrl;
        this.fragmentChatScreenTvCounter = fragmentChatScreenTvCounter;
        this.fragmentChatScreenTvWarning = fragmentChatScreenTvWarning;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returned as RelativeLayout, matching the cast in bind, so callers can use RelativeLayout
        // methods without casting.
        return rootView;
    }

    @NonNull
    public static ChatScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with attach false so it only supplies layout params for the
        // RelativeLayout root; the add below happens only if attachToParent is true and then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.chat_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatScreenLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run from chat_ll_warning through fragment_chat_screen_tv_warning; only the
            // earliest missing id in this order is reported, and later ones are never checked.
            id = R.id.chat_ll_warning;
            LinearLayout chatLlWarning = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (chatLlWarning == null) {
                break missingId;
            }

            // Each typed lookup casts; if a view under this id is not an EditText,
            // ClassCastException is thrown rather than the missing-view message.
            id = R.id.fragment_chat_screen_et_message;
            EditText fragmentChatScreenEtMessage = (EditText)ViewBindings.findChildViewById(rootView, id);
            if (fragmentChatScreenEtMessage == null) {
                break missingId;
            }

            id = R.id.fragment_chat_screen_iv_attach;
            ImageView fragmentChatScreenIvAttach = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (fragmentChatScreenIvAttach == null) {
                break missingId;
            }

            id = R.id.fragment_chat_screen_ll_footer;
            LinearLayout fragmentChatScreenLlFooter = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (fragmentChatScreenLlFooter == null) {
                break missingId;
            }

            id = R.id.fragment_chat_screen_ll_warning;
            LinearLayout fragmentChatScreenLlWarning = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (fragmentChatScreenLlWarning == null) {
                break missingId;
            }

            id = R.id.fragment_chat_screen_rl_send;
            RelativeLayout fragmentChatScreenRlSend = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (fragmentChatScreenRlSend == null) {
                break missingId;
            }

            id = R.id.fragment_chat_screen_rv_body_content;
            RecyclerView fragmentChatScreenRvBodyContent = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (fragmentChatScreenRvBodyContent == null) {
                break missingId;
            }

            // The cast needs the view under fragment_chat_screen_srl to be a SwipyRefreshLayout or
            // a subclass; a stock refresh layout under this id would throw ClassCastException.
            id = R.id.fragment_chat_screen_srl;
            SwipyRefreshLayout fragmentChatScreenSrl = (SwipyRefreshLayout)ViewBindings.findChildViewById(rootView, id);
            if (fragmentChatScreenSrl == null) {
                break missingId;
            }

            id = R.id.fragment_chat_screen_tv_counter;
            TextView fragmentChatScreenTvCounter = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (fragmentChatScreenTvCounter == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all ten children were found under the
            // root.
            id = R.id.fragment_chat_screen_tv_warning;
            TextView fragmentChatScreenTvWarning = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (fragmentChatScreenTvWarning == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind on a tree whose top element is another
            // type fails here even after every child was found.
            return new ChatScreenLayoutBinding((RelativeLayout) rootView, chatLlWarning, fragmentChatScreenEtMessage, fragmentChatScreenIvAttach, fragmentChatScreenLlFooter, fragmentChatScreenLlWarning, fragmentChatScreenRlSend, fragmentChatScreenRvBodyContent, fragmentChatScreenSrl, fragmentChatScreenTvCounter, fragmentChatScreenTvWarning);
        }
        // Example: if fragment_chat_screen_et_message and fragment_chat_screen_tv_counter are both
        // absent, the lookups stop at et_message, so id is R.id.fragment_chat_screen_et_message
        // and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
