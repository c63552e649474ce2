/*
 * Binds one chat_new_row layout: a LinearLayout root holding a RelativeLayout container, two plain
 * View lines and two TextViews for receiver and subject. inflate builds the row and bind resolves
 * the five ids in a fixed order, throwing on the first one absent. The private constructor
 * receives them positionally and stores them in final fields, so a binding keeps pointing at the
 * same views.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class ChatNewRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rowNewchatContainer;

    /**
     * Held as a plain View, so the layout may use any view type under this id without breaking
     * bind.
     */
    @NonNull
    public final View rowNewchatTeacherBottomLine;

    /**
     * Also a plain View; bind does not cast it, so only View methods such as visibility are
     * reachable without a cast.
     */
    @NonNull
    public final View rowNewchatTeacherTopSeparator;

    @NonNull
    public final TextView rowNewchatTeacherTvReceiver;

    @NonNull
    public final TextView rowNewchatTeacherTvSubject;

    /**
     * Parameters are positional and two pairs share a type, View and View, then TextView and
     * TextView; swapping either pair in the call at the end of bind would still compile.
     */
    private ChatNewRowBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rowNewchatContainer,
            @NonNull View rowNewchatTeacherBottomLine,
            @NonNull View rowNewchatTeacherTopSeparator,
            @NonNull TextView rowNewchatTeacherTvReceiver,
            @NonNull final TextView rowNewchatTeacherTvSubject) {
        this.rootView = rootView;
        this.rowNewchatContainer = rowNewchatContainer;
        this.rowNewchatTeacherBottomLine = rowNewchatTeacherBottomLine;
        this.rowNewchatTeacherTopSeparator = rowNewchatTeacherTopSeparator;
        this.rowNewchatTeacherTvReceiver = rowNewchatTeacherTvReceiver;
        this.rowNewchatTeacherTvSubject = rowNewchatTeacherTvSubject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatNewRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatNewRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since the add below calls addView
        // on it directly.
        View root = inflater.inflate(R.layout.chat_new_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatNewRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.row_newchat_container;
            // The container is resolved first, so a row missing both it and any later view reports
            // row_newchat_container.
            RelativeLayout rowNewchatContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (rowNewchatContainer == null) {
                break missingId;
            }

            id = R.id.row_newchat_teacher_bottom_line;
            // No cast here: any view found under this id is accepted, and only its absence is
            // checked.
            View rowNewchatTeacherBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (rowNewchatTeacherBottomLine == null) {
                break missingId;
            }

            id = R.id.row_newchat_teacher_top_separator;
            View rowNewchatTeacherTopSeparator = ViewBindings.findChildViewById(rootView, id);
            if (rowNewchatTeacherTopSeparator == null) {
                break missingId;
            }

            id = R.id.row_newchat_teacher_tv_receiver;
            // The two TextView lookups cast their results; a non-TextView under either id throws
            // ClassCastException instead of being reported as missing.
            TextView rowNewchatTeacherTvReceiver = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (rowNewchatTeacherTvReceiver == null) {
                break missingId;
            }

            id = R.id.row_newchat_teacher_tv_subject;
            TextView rowNewchatTeacherTvSubject = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (rowNewchatTeacherTvSubject == null) {
                break missingId;
            }

            // Argument order matches the constructor; keeping it aligned matters because same-type
            // arguments can be swapped without a compile error.
            return new ChatNewRowBinding((LinearLayout) rootView, rowNewchatContainer, rowNewchatTeacherBottomLine, rowNewchatTeacherTopSeparator, rowNewchatTeacherTvReceiver, rowNewchatTeacherTvSubject);
        }
        // Example: container present but the bottom line absent leaves id at
        // R.id.row_newchat_teacher_bottom_line, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
