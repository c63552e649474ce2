/*
 * Wraps an inflated booking_table_row layout and exposes its LinearLayout root, a
 * separator_background LinearLayout and a tv_time TextView. inflate builds the view tree and hands
 * it to bind, which resolves both children by id, in that order, before the private constructor
 * stores them. A missing child makes bind throw, so no partial binding is ever returned.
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

public final class BookingTableRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout separatorBackground;

    @NonNull
    public final TextView tvTime;

    private BookingTableRowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout separatorBackground,
            @NonNull final TextView tvTime) {
        this.rootView = rootView;
        this.separatorBackground = separatorBackground;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingTableRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached binding; the root keeps no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so that it only shapes the root's layout
        // params; adding the root to the parent is left to the branch below.
        View root = inflater.inflate(R.layout.booking_table_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingTableRowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.separator_background;
            // If the view under this id exists but is not a LinearLayout, this cast throws
            // ClassCastException and the null check is never reached.
            LinearLayout separatorBackground = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (separatorBackground == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout; bind called on
            // any other view fails here, after both children were found.
            return new BookingTableRowBinding((LinearLayout) rootView, separatorBackground, tvTime);
        }
        // Example: tv_time absent means id was last set to R.id.tv_time, so that is the name in
        // the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
