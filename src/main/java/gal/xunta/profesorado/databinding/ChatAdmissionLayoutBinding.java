/*
 * Binds the chat_admission_layout tree, whose root is a ScrollView, to two LinearLayout fields
 * found under fragment_admission_btn_accept and fragment_admission_btn_cancel. inflate produces
 * the tree and bind checks both ids in that order, throwing on the first one absent. Callers get
 * the root through getRoot, typed as ScrollView, and reach the two layouts through the final
 * fields.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

public final class ChatAdmissionLayoutBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed as LinearLayout, so only LinearLayout and View methods are available through this
     * field without a cast.
     */
    @NonNull
    public final LinearLayout fragmentAdmissionBtnAccept;

    @NonNull
    public final LinearLayout fragmentAdmissionBtnCancel;

    private ChatAdmissionLayoutBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout fragmentAdmissionBtnAccept,
            @NonNull final LinearLayout fragmentAdmissionBtnCancel) {
        this.rootView = rootView;
        this.fragmentAdmissionBtnAccept = fragmentAdmissionBtnAccept;
        this.fragmentAdmissionBtnCancel = fragmentAdmissionBtnCancel;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // The return type is narrowed to ScrollView, so callers can use ScrollView methods without
        // casting.
        return rootView;
    }

    @NonNull
    public static ChatAdmissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatAdmissionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false lets the ScrollView root get layout
        // params sized for that parent; when attachToParent is true the parent must be non-null
        // for the add below.
        View root = inflater.inflate(R.layout.chat_admission_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatAdmissionLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // The accept id is checked before the cancel id, so if both are missing the exception
            // names fragment_admission_btn_accept.
            id = R.id.fragment_admission_btn_accept;
            LinearLayout fragmentAdmissionBtnAccept = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdmissionBtnAccept == null) {
                break missingId;
            }

            id = R.id.fragment_admission_btn_cancel;
            LinearLayout fragmentAdmissionBtnCancel = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (fragmentAdmissionBtnCancel == null) {
                break missingId;
            }

            // Unlike most bindings here, the root is cast to ScrollView; a view of any other type
            // passed to bind throws ClassCastException at this point.
            return new ChatAdmissionLayoutBinding((ScrollView) rootView, fragmentAdmissionBtnAccept, fragmentAdmissionBtnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
