/*
 * Binds a chat_user_list_row layout, a LinearLayout root holding a single TextView found under
 * row_chat_user_tv; inflate builds the row and bind checks that one id before constructing the
 * binding.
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

public final class ChatUserListRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child reference; bind fails unless this TextView exists under the root.
     */
    @NonNull
    public final TextView rowChatUserTv;

    private ChatUserListRowBinding(@NonNull LinearLayout rootView,
            @NonNull final TextView rowChatUserTv) {
        this.rootView = rootView;
        this.rowChatUserTv = rowChatUserTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatUserListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the row detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatUserListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; a true attachToParent with a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.chat_user_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatUserListRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // If this view exists but is not a TextView, the cast throws ClassCastException before
            // the null check.
            id = R.id.row_chat_user_tv;
            TextView rowChatUserTv = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (rowChatUserTv == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of the tree that bind receives.
            return new ChatUserListRowBinding((LinearLayout) rootView, rowChatUserTv);
        }
        // With one lookup, id can only be R.id.row_chat_user_tv when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
