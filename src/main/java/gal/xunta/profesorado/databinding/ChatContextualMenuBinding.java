/*
 * Gives typed access to a chat_contextual_menu layout: a LinearLayout root holding the
 * activate_dialog_tv_message TextView and two LinearLayouts, contextual_menu_ll_erase and
 * contextual_menu_ll_private. inflate creates the tree and passes it to bind, which resolves the
 * three ids in that fixed order. The first missing id stops the lookups and is thrown as a
 * NullPointerException; otherwise the private constructor stores all three children and the root.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class ChatContextualMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by the id activate_dialog_tv_message inside this menu layout; the field name
     * follows that id.
     */
    @NonNull
    public final TextView activateDialogTvMessage;

    @NonNull
    public final LinearLayout contextualMenuLlErase;

    @NonNull
    public final LinearLayout contextualMenuLlPrivate;

    private ChatContextualMenuBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activateDialogTvMessage,
            @NonNull LinearLayout contextualMenuLlErase,
            @NonNull final LinearLayout contextualMenuLlPrivate) {
        this.rootView = rootView;
        this.activateDialogTvMessage = activateDialogTvMessage;
        this.contextualMenuLlErase = contextualMenuLlErase;
        this.contextualMenuLlPrivate = contextualMenuLlPrivate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatContextualMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate(inflater, null, false): the root is created with no parent and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatContextualMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is forced to false in the inflater call, so a true attachToParent is the only
        // path that adds the root, through parent.addView.
        View root = inflater.inflate(R.layout.chat_contextual_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatContextualMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.activate_dialog_tv_message;
            TextView activateDialogTvMessage = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (activateDialogTvMessage == null) {
                break missingId;
            }

            // The two LinearLayout lookups each cast their result; a different view type under
            // either id throws ClassCastException rather than being reported as missing.
            id = R.id.contextual_menu_ll_erase;
            LinearLayout contextualMenuLlErase = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (contextualMenuLlErase == null) {
                break missingId;
            }

            id = R.id.contextual_menu_ll_private;
            LinearLayout contextualMenuLlPrivate = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (contextualMenuLlPrivate == null) {
                break missingId;
            }

            return new ChatContextualMenuBinding((LinearLayout) rootView, activateDialogTvMessage, contextualMenuLlErase, contextualMenuLlPrivate);
        }
        // Example: the text view and the erase layout are found but contextual_menu_ll_private is
        // not, so id is R.id.contextual_menu_ll_private and its resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
