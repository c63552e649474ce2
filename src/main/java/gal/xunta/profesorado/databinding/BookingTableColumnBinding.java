/*
 * Holds typed references into an inflated booking_table_column layout: the LinearLayout root, the
 * separator_background LinearLayout and the tv_clasroom TextView. Both inflate overloads end in
 * bind, which looks each child up once by id and passes the results to the private constructor.
 * bind throws before construction if a child is absent, so every instance has all fields set, and
 * they never change afterwards.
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

public final class BookingTableColumnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout separatorBackground;

    @NonNull
    public final TextView tvClasroom;

    private BookingTableColumnBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout separatorBackground,
            @NonNull final TextView tvClasroom) {
        this.rootView = rootView;
        this.separatorBackground = separatorBackground;
        this.tvClasroom = tvClasroom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingTableColumnBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent there is no container for the root to take layout params from, and
        // nothing is attached, so the caller adds getRoot() where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingTableColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and
        // attaching is done by hand below. With attachToParent true, a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.booking_table_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingTableColumnBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.separator_background;
            LinearLayout separatorBackground = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (separatorBackground == null) {
                break missingId;
            }

            id = R.id.tv_clasroom;
            TextView tvClasroom = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvClasroom == null) {
                break missingId;
            }

            return new BookingTableColumnBinding((LinearLayout) rootView, separatorBackground, tvClasroom);
        }
        // If the separator is found but tv_clasroom is not, id here is R.id.tv_clasroom, and
        // getResourceName renders it in package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
