/*
 * Binds a chat_new_layout tree: a LinearLayout root with two RecyclerViews found under
 * fragment_newchat_listreceiver_rv and fragment_newchat_teachers_rv. inflate creates the views and
 * bind resolves both ids, listreceiver first, before handing them to the private constructor. Only
 * view references are held; neither list is configured by this code.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class ChatNewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A RecyclerView shows no items until a layout manager and an adapter are set on it, and none
     * is set here.
     */
    @NonNull
    public final RecyclerView fragmentNewchatListreceiverRv;

    /**
     * Distinct from the list above; the two are separate RecyclerViews under separate ids, each
     * needing its own adapter.
     */
    @NonNull
    public final RecyclerView fragmentNewchatTeachersRv;

    private ChatNewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView fragmentNewchatListreceiverRv,
            @NonNull final RecyclerView fragmentNewchatTeachersRv) {
        this.rootView = rootView;
        this.fragmentNewchatListreceiverRv = fragmentNewchatListreceiverRv;
        this.fragmentNewchatTeachersRv = fragmentNewchatTeachersRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent, so its layout_* attributes are not applied until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false yields layout params matched to that parent's type
        // without adding the root yet.
        View root = inflater.inflate(R.layout.chat_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatNewLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.fragment_newchat_listreceiver_rv;
            // A view under this id that is not a RecyclerView fails the cast with
            // ClassCastException before the null check.
            RecyclerView fragmentNewchatListreceiverRv = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (fragmentNewchatListreceiverRv == null) {
                break missingId;
            }

            id = R.id.fragment_newchat_teachers_rv;
            RecyclerView fragmentNewchatTeachersRv = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (fragmentNewchatTeachersRv == null) {
                break missingId;
            }

            // The root must be a LinearLayout; bind on a tree with a different top element throws
            // ClassCastException here.
            return new ChatNewLayoutBinding((LinearLayout) rootView, fragmentNewchatListreceiverRv, fragmentNewchatTeachersRv);
        }
        // Example: listreceiver found but teachers missing leaves id at
        // R.id.fragment_newchat_teachers_rv for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
