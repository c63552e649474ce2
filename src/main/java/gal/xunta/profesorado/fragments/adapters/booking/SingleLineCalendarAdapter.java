/*
 * A one-row horizontal calendar: each date from Utils.getCustomCalendarDates is drawn as a day
 * number in a tinted circle above a two-letter day name. One selected index is kept in
 * currentSelectedItem, where -1 means none. Taps, setSelectedDatePosition and getPositionFromDate
 * change it, redraw the old and new rows with notifyItemChanged and report the choice through
 * OnDateSelectedListener. The fixed currentDatePosition index is drawn as the current day.
 * canUnselectDate decides whether tapping the selected date clears the selection.
 */
package gal.xunta.profesorado.fragments.adapters.booking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SingleLineCalendarAdapter extends RecyclerView.Adapter<SingleLineCalendarAdapter.MyViewHolder> {

    /**
     * A fixed index, not worked out from the list. It gets blue text as the current day and is
     * returned by getPositionFromDate when no date is given, so it matches today only if
     * getCustomCalendarDates puts today at index 1096.
     */
    private final int currentDatePosition = 1096;
    private int currentSelectedItem = -1;
    private List<Date> calendarDates;
    private Context mContext;
    private final OnDateSelectedListener listener;
    /**
     * When true, tapping the selected date again clears the selection. When false, every tap
     * selects.
     */
    private boolean canUnselectDate;


    public SingleLineCalendarAdapter(Context context, OnDateSelectedListener onDateSelectedListener) {
        calendarDates = Utils.getCustomCalendarDates();
        this.mContext = context;
        this.listener = onDateSelectedListener;
        this.canUnselectDate = true;
    }

    /**
     * Same as the two-argument constructor but lets the caller forbid clearing the selection by
     * tap. The Boolean is unboxed into the primitive field.
     */
    public SingleLineCalendarAdapter(Context context, Boolean unselectDate, OnDateSelectedListener onDateSelectedListener) {
        calendarDates = Utils.getCustomCalendarDates();
        this.mContext = context;
        this.listener = onDateSelectedListener;
        this.canUnselectDate = unselectDate;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_custom_date, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reads the date at the holder's current adapter position, and the same call drives the
        // highlight checks below.
        final Date date = calendarDates.get(holder.getAdapterPosition());

        // The steps run in order: the circle gets the base background tint, the number gets blue
        // text for the current-day index or black otherwise, and the selected index then overrides
        // both with a blue circle and white text. A selected current day is therefore white on
        // blue.
        Drawable unwrappedDrawable = AppCompatResources.getDrawable(mContext, R.drawable.circle_background);
        if (unwrappedDrawable != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
            DrawableCompat.setTint(wrappedDrawable, mContext.getResources().getColor(R.color.booking_base_background));
            if(holder.getAdapterPosition() == currentDatePosition){
                holder.tvDateNumber.setTextColor(mContext.getResources().getColor(R.color.blue_login));
            }else{
                holder.tvDateNumber.setTextColor(mContext.getResources().getColor(R.color.black_text));
            }
            if (holder.getAdapterPosition() == currentSelectedItem) {
                DrawableCompat.setTint(wrappedDrawable, mContext.getResources().getColor(R.color.blue_login));
                holder.tvDateNumber.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            holder.tvDateNumber.setBackground(wrappedDrawable);
        }

        // Day names are formatted in Galician unless the app locale's language is "es". The
        // abbreviated name is cut to its first two characters, which throws if the formatted name
        // is shorter.
        Locale defaultLocale = new Locale("gl", "ES");
        if(Utils.getLocale(mContext).getLanguage().equals("es")) {
            defaultLocale = new Locale("es", "ES");
        }
        String dayNumber = new SimpleDateFormat("dd", defaultLocale).format(date);
        String dayName = new SimpleDateFormat("EE", defaultLocale).format(date).substring(0, 2);
        holder.tvDateNumber.setText(dayNumber);
        holder.tvDateName.setText(dayName);

        // The click behaviour is chosen once per bind from canUnselectDate.
        if(canUnselectDate) {
            holder.llDate.setOnClickListener(v -> {
                // The previous row is refreshed before the index changes so its highlight is
                // removed. Tapping the selected date clears the selection and reports a null date
                // with position -1.
                notifyItemChanged(currentSelectedItem);

                if (currentSelectedItem == holder.getAdapterPosition()) {
                    currentSelectedItem = -1;
                    listener.onDateSelected(null, currentSelectedItem);
                } else {
                    currentSelectedItem = holder.getAdapterPosition();
                    listener.onDateSelected(date, currentSelectedItem);
                }
                notifyItemChanged(holder.getAdapterPosition());
            });
        }else{
            // Even a tap on the already selected date reselects it and reports it to the listener
            // again.
            holder.llDate.setOnClickListener(v -> {
                notifyItemChanged(currentSelectedItem);
                currentSelectedItem = holder.getAdapterPosition();
                listener.onDateSelected(date, currentSelectedItem);
                notifyItemChanged(holder.getAdapterPosition());
            });
        }
    }

    /**
     * Selects a position from code. The listener is called only for a position that is not -1 and
     * is inside the list. Passing -1 clears the selection and redraws without a callback.
     */
    public void setSelectedDatePosition(int position){
        notifyItemChanged(currentSelectedItem);

        currentSelectedItem = position;
        if(calendarDates!=null && calendarDates.size()>position && position != -1){
            Date date = calendarDates.get(position);
            listener.onDateSelected(date, currentSelectedItem);
        }
        notifyItemChanged(position);
    }

    public boolean isDateAlreadySelected(int position){
        return currentSelectedItem == position;
    }

    @Override
    public int getItemCount() {
        return calendarDates.size();
    }

    public Date getDate(int position){
        return calendarDates.get(position);
    }

    /**
     * Matches by calendar day: both sides are formatted as dd/MM/yyyy, so the time of day is
     * ignored. If several dates match, the last one wins. If none match, currentSelectedItem keeps
     * its old value and is returned. The listener call and refresh happen only when updateItem is
     * true.
     */
    public int getPositionFromDate(Date date, Boolean updateItem){
        if(updateItem) notifyItemChanged(currentSelectedItem);

        if(date!=null && calendarDates!=null){
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String dateStr = sdf.format(date);
            for(int i = 0; i < calendarDates.size(); i++){
                if(Objects.equals(sdf.format(calendarDates.get(i)), dateStr)) currentSelectedItem = i;
            }
            if(updateItem) {
                listener.onDateSelected(date, currentSelectedItem);
                notifyItemChanged(currentSelectedItem);
            }
        }else {
            // A null date or list clears the selection without calling the listener.
            currentSelectedItem = -1;
            // Without a date, fall back to today's position
            return currentDatePosition;
        }
        return currentSelectedItem;
    }

    /**
     * Receives the chosen date and its index. When a tap clears the selection, date is null and
     * position is -1.
     */
    public interface OnDateSelectedListener{
        void onDateSelected(Date date, int position);
    }

    /**
     * Holds the row_custom_date views used to draw one date.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout llDate;
        private final TextView tvDateName;
        private final TextView tvDateNumber;

        private MyViewHolder(View view) {
            super(view);
            llDate = view.findViewById(R.id.ll_date);
            tvDateName = view.findViewById(R.id.date_name_tv);
            tvDateNumber = view.findViewById(R.id.date_number_tv);
        }
    }
}
