/*
 * Shows a dialog whose whole layout sits in the title area and holds a calendar and two buttons.
 * The constructor builds, fills and shows the dialog at once, so creating the object is enough to
 * display it. The calendar opens on the given date, or on the Utils.getCalendarSpain() time when
 * that date is null. The book button passes the selected day to the listener as a long and then
 * closes the dialog.
 */
package gal.xunta.profesorado.components;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import gal.xunta.profesorado.databinding.ClasroomBookingDialogBinding;
import gal.xunta.profesorado.utils.Utils;

import java.util.Date;

public class CustomClasroomBookingDialog {

    private final AlertDialog mDialog;
    ClasroomBookingDialogBinding binding;

    public CustomClasroomBookingDialog(Activity activity, Date date, OnDateSetListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ClasroomBookingDialogBinding.inflate(inflater);
        View customLayout = binding.getRoot();
        // The layout goes in the title slot and the builder sets no message or buttons, so only
        // the layout's own buttons close the dialog.
        builder.setCustomTitle(customLayout);
        mDialog = builder.create();
        binding.newClasroomBookingCalendar.setCurrentDate(Utils.getCalendarSpain().getTime());
        binding.newClasroomBookingCalendar.setSelectedDate(Utils.getCalendarSpain().getTime());
        if (date != null) {
            binding.newClasroomBookingCalendar.setSelectedDate(date);
            binding.newClasroomBookingCalendar.setCurrentDate(date);
        }
        binding.bookButton.setOnClickListener((v) -> {
            // With no day selected, the tap does nothing and the dialog stays open.
            if (binding.newClasroomBookingCalendar.getSelectedDate() != null) {
                listener.onDateSet(binding.newClasroomBookingCalendar.getSelectedDate().getDate().getTime());
                mDialog.cancel();
            }
        });
        binding.closeButton.setOnClickListener((v) -> mDialog.cancel());
        mDialog.show();
    }

    public interface OnDateSetListener {
        void onDateSet(long date);
    }
}
