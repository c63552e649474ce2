/*
 * Binds the tutor session detail layout, whose root is a ScrollView, to typed fields for its
 * fifteen child views: two TextViews named as confirm and reject buttons, an EditText, two
 * LinearLayouts and ten more TextViews. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up every child by id in a fixed order and fails on the first one it cannot find. The resulting
 * object holds only final references, so it never changes after construction and exposes the root
 * through getRoot.
 */
package gal.xunta.profesorado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gal.xunta.profesorado.R;

/**
 * ViewBinding para {@code fragment_tutor_session_detail.xml}.
 */
public final class FragmentTutorSessionDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. The cast in bind means the layout's top
     * element has to be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView fragmentTutorSessionBtnConfirm;

    @NonNull
    public final TextView fragmentTutorSessionBtnReject;

    @NonNull
    public final EditText fragmentTutorSessionEtMotive;

    @NonNull
    public final LinearLayout fragmentTutorSessionLlAction;

    @NonNull
    public final LinearLayout fragmentTutorSessionLlMotiveInfo;

    @NonNull
    public final TextView fragmentTutorSessionTvClass;

    @NonNull
    public final TextView fragmentTutorSessionTvDate;

    @NonNull
    public final TextView fragmentTutorSessionTvDescription;

    @NonNull
    public final TextView fragmentTutorSessionTvMotiveInfo;

    @NonNull
    public final TextView fragmentTutorSessionTvMotiveInfoLabel;

    @NonNull
    public final TextView fragmentTutorSessionTvMotiveLabel;

    @NonNull
    public final TextView fragmentTutorSessionTvName;

    @NonNull
    public final TextView fragmentTutorSessionTvParent;

    @NonNull
    public final TextView fragmentTutorSessionTvRequested;

    @NonNull
    public final TextView fragmentTutorSessionTvState;

    /**
     * Private so that instances come only from bind, which passes a non-null value for each
     * argument after finding every view.
     */
    private FragmentTutorSessionDetailBinding(@NonNull ScrollView rootView,
            @NonNull TextView fragmentTutorSessionBtnConfirm,
            @NonNull TextView fragmentTutorSessionBtnReject,
            @NonNull EditText fragmentTutorSessionEtMotive,
            @NonNull LinearLayout fragmentTutorSessionLlAction,
            @NonNull LinearLayout fragmentTutorSessionLlMotiveInfo,
            @NonNull TextView fragmentTutorSessionTvClass,
            @NonNull TextView fragmentTutorSessionTvDate,
            @NonNull TextView fragmentTutorSessionTvDescription,
            @NonNull TextView fragmentTutorSessionTvMotiveInfo,
            @NonNull TextView fragmentTutorSessionTvMotiveInfoLabel,
            @NonNull TextView fragmentTutorSessionTvMotiveLabel,
            @NonNull TextView fragmentTutorSessionTvName,
            @NonNull TextView fragmentTutorSessionTvParent,
            @NonNull TextView fragmentTutorSessionTvRequested,
            @NonNull TextView fragmentTutorSessionTvState) {
        this.rootView = rootView;
        this.fragmentTutorSessionBtnConfirm = fragmentTutorSessionBtnConfirm;
        this.fragmentTutorSessionBtnReject = fragmentTutorSessionBtnReject;
        this.fragmentTutorSessionEtMotive = fragmentTutorSessionEtMotive;
        this.fragmentTutorSessionLlAction = fragmentTutorSessionLlAction;
        this.fragmentTutorSessionLlMotiveInfo = fragmentTutorSessionLlMotiveInfo;
        this.fragmentTutorSessionTvClass = fragmentTutorSessionTvClass;
        this.fragmentTutorSessionTvDate = fragmentTutorSessionTvDate;
        this.fragmentTutorSessionTvDescription = fragmentTutorSessionTvDescription;
        this.fragmentTutorSessionTvMotiveInfo = fragmentTutorSessionTvMotiveInfo;
        this.fragmentTutorSessionTvMotiveInfoLabel = fragmentTutorSessionTvMotiveInfoLabel;
        this.fragmentTutorSessionTvMotiveLabel = fragmentTutorSessionTvMotiveLabel;
        this.fragmentTutorSessionTvName = fragmentTutorSessionTvName;
        this.fragmentTutorSessionTvParent = fragmentTutorSessionTvParent;
        this.fragmentTutorSessionTvRequested = fragmentTutorSessionTvRequested;
        this.fragmentTutorSessionTvState = fragmentTutorSessionTvState;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers can use scroll-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere. The caller adds it to a hierarchy later.
     */
    @NonNull
    public static FragmentTutorSessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false.
     */
    @NonNull
    public static FragmentTutorSessionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view. A non-null parent is still
        // used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_tutor_session_detail, parent, false);
        // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child under rootView in declaration order and builds the binding only
     * when all fifteen are present. Otherwise it throws for the first missing id, so one call
     * reports at most one missing view.
     */
    @NonNull
    public static FragmentTutorSessionDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break from this labelled block skips the return and falls through to the error path.
        // At that point id still holds the id that was not found.
        missingId: {
            // id is reassigned before every lookup so that the error path can name exactly which
            // view failed. For example, if the first two lookups succeed and
            // fragment_tutor_session_et_motive is absent, id holds that resource id when the block
            // is left.
            id = R.id.fragment_tutor_session_btn_confirm;
            TextView fragmentTutorSessionBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionBtnConfirm == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_btn_reject;
            TextView fragmentTutorSessionBtnReject = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionBtnReject == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_et_motive;
            EditText fragmentTutorSessionEtMotive = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionEtMotive == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_ll_action;
            LinearLayout fragmentTutorSessionLlAction = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionLlAction == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_ll_motive_info;
            LinearLayout fragmentTutorSessionLlMotiveInfo = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionLlMotiveInfo == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_tv_class;
            TextView fragmentTutorSessionTvClass = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionTvClass == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_tv_date;
            TextView fragmentTutorSessionTvDate = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionTvDate == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_tv_description;
            TextView fragmentTutorSessionTvDescription = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionTvDescription == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_tv_motive_info;
            TextView fragmentTutorSessionTvMotiveInfo = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionTvMotiveInfo == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_tv_motive_info_label;
            TextView fragmentTutorSessionTvMotiveInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionTvMotiveInfoLabel == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_tv_motive_label;
            TextView fragmentTutorSessionTvMotiveLabel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionTvMotiveLabel == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_tv_name;
            TextView fragmentTutorSessionTvName = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionTvName == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_tv_parent;
            TextView fragmentTutorSessionTvParent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionTvParent == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_tv_requested;
            TextView fragmentTutorSessionTvRequested = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionTvRequested == null) {
                break missingId;
            }

            id = R.id.fragment_tutor_session_tv_state;
            TextView fragmentTutorSessionTvState = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTutorSessionTvState == null) {
                break missingId;
            }

            // The cast throws ClassCastException instead of the missing-view error if the layout's
            // top element is not a ScrollView.
            return new FragmentTutorSessionDetailBinding((ScrollView) rootView,
                    fragmentTutorSessionBtnConfirm, fragmentTutorSessionBtnReject,
                    fragmentTutorSessionEtMotive, fragmentTutorSessionLlAction,
                    fragmentTutorSessionLlMotiveInfo, fragmentTutorSessionTvClass,
                    fragmentTutorSessionTvDate, fragmentTutorSessionTvDescription,
                    fragmentTutorSessionTvMotiveInfo, fragmentTutorSessionTvMotiveInfoLabel,
                    fragmentTutorSessionTvMotiveLabel, fragmentTutorSessionTvName,
                    fragmentTutorSessionTvParent, fragmentTutorSessionTvRequested,
                    fragmentTutorSessionTvState);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry, so that
        // the message names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying the resource name. In the example above, the
        // message ends with id/fragment_tutor_session_et_motive.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
