/*
 * Feeds a seven-column month grid with one cell per date, starting at the first Monday of
 * Utils.getCustomCalendarDates. Each cell shows the bookings whose getFecha string equals the cell
 * date in dd/MM/yyyy form. Each bind filters the current books for its date and builds a fresh
 * MonthCalendarBooksRecyclerAdapter for the cell's nested list. The shared state is
 * currentSelectedItem, which cell taps and getPositionFromDate change and which is redrawn through
 * notifyItemChanged on the old and new positions; setBooks redraws only the cells whose dates
 * appear in the old or new book list.
 */
package gal.xunta.profesorado.components.monthCalendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.interfaces.BookListener;
import gal.xunta.profesorado.services.model.booking.ClassroomBook;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MonthCalendarDayRecyclerAdapter extends
        RecyclerView.Adapter<MonthCalendarDayRecyclerAdapter.MyViewHolder> {
    private Context mContext;
    private MonthDateListener listener;
    /**
     * Index of the cell whose day number is drawn in the blue_login colour; the constructor lowers
     * it once per dropped leading date, so it still names the entry that sat at 1096 in the
     * unfiltered list.
     */
    private int currentDatePosition = 1096;
    private List<Date> calendarDates;
    /**
     * Adapter position of the selected cell, or -1 for none.
     */
    private int currentSelectedItem = -1;
    private Boolean canUnselectDate = false;
    private MonthCalendarBooksRecyclerAdapter monthCalendarBooksAdapter;
    private List<ClassroomBook> books;
    private BookListener bookListener;


    public MonthCalendarDayRecyclerAdapter(Context context) {
        this.mContext = context;
        List<Date> dates = Utils.getCustomCalendarDates();
        this.calendarDates = new ArrayList<>();

        Boolean isMondayPassed = false;
        Calendar calendar = Utils.getCalendarSpain();
        // Drops every date before the first Monday, so position 0 is a Monday and each grid row of
        // seven runs Monday to Sunday. Example: if the list starts on a Thursday, the four dates
        // Thursday to Sunday are dropped and currentDatePosition goes from 1096 to 1092. Once a
        // Monday is seen, isMondayPassed keeps all later dates whatever their weekday.
        for (int i = 0; i < dates.size(); i++) {
            calendar.setTime(dates.get(i));

            if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY && !isMondayPassed) {
                currentDatePosition -= 1;
            } else {
                calendarDates.add(dates.get(i));
                isMondayPassed = true;
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_month_day_booking, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        position = holder.getAdapterPosition();
        Date calendarDate = calendarDates.get(position);

        SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
        String fecha = sdfDate.format(calendarDate);
        List<ClassroomBook> currentDateBooks = new ArrayList<>();

        // Books are matched by exact string, so a null getFecha, or one in any layout other than
        // dd/MM/yyyy, matches no cell; when books is null, the cell gets an empty list.
        if (books != null) {
            for (int i = 0; i < books.size(); i++) {
                if (Objects.equals(books.get(i).getFecha(), fecha)) {
                    currentDateBooks.add(books.get(i));
                }
            }
        }

        // A new inner adapter is made on every bind, and this field keeps only the last one.
        // setBookListener binds every cell again, so each gets bookListener.
        monthCalendarBooksAdapter = new MonthCalendarBooksRecyclerAdapter(mContext, currentDateBooks);

        if (bookListener != null)
            monthCalendarBooksAdapter.setListener(bookListener);

        holder.bookRv.setAdapter(monthCalendarBooksAdapter);
        holder.bookRv.setLayoutManager(new LinearLayoutManager(mContext));

        Calendar calendar = Utils.getCalendarSpain();
        calendar.setTime(calendarDate);

        Drawable circleBackgroundDrawable = AppCompatResources.getDrawable(mContext, R.drawable.circle_background);

        // If the drawable can't be loaded, none of the colours below are set and the holder keeps
        // whatever colours it had from an earlier bind.
        if (circleBackgroundDrawable != null) {
            Drawable wrap = DrawableCompat.wrap(circleBackgroundDrawable);

            // change color and background when a month is even or odd
            if (calendar.get(Calendar.MONTH) % 2 == 0) {
                // Calendar.MONTH counts from 0, so January (0) and March (2) get white and
                // February (1) gets the secondary colour; neighbouring months therefore alternate
                // in the grid.
                holder.monthDayBackground.setBackgroundResource(R.color.white);
                DrawableCompat.setTint(wrap, mContext.getResources().getColor(R.color.white));
            } else {
                holder.monthDayBackground.setBackgroundResource(R.color.month_calendar_background_secondary);
                DrawableCompat.setTint(wrap, mContext.getResources().getColor(R.color.month_calendar_background_secondary));
            }

            // change day number color if current day
            if (holder.getAdapterPosition() == currentDatePosition) {
                holder.monthDayNumber.setTextColor(mContext.getResources().getColor(R.color.blue_login));
            } else {
                holder.monthDayNumber.setTextColor(mContext.getResources().getColor(R.color.black_text));
            }

            // change day number color and day number background when is clicked
            if (holder.getAdapterPosition() == currentSelectedItem) {
                // This runs after the month and current-day colours, so a selected cell always
                // shows a blue_login circle with white text, even when it is also the highlighted
                // day.
                DrawableCompat.setTint(wrap, mContext.getResources().getColor(R.color.blue_login));
                holder.monthDayNumber.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            holder.monthDayNumber.setBackground(wrap);
        }

        // set date
        Locale locale = new Locale("gl", "ES");
        // The app language picks Galician or Spanish formatting for the day number, with Galician
        // for any language other than es.
        if (LocaleHelper.getLanguage(mContext).equals("es"))
            locale = new Locale("es", "ES");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd", locale);
        holder.monthDayNumber.setText(dateFormatter.format(calendarDate));

        // on click listener
        holder.monthDayBackground.setOnClickListener(view -> {
            // Redraws the old selection first, so its highlight is removed once
            // currentSelectedItem has moved.
            notifyItemChanged(currentSelectedItem);

            // check if can unselect date
            if (currentSelectedItem == holder.getAdapterPosition() && canUnselectDate) {
                currentSelectedItem = -1;
            } else {
                currentSelectedItem = holder.getAdapterPosition();
            }

            notifyItemChanged(holder.getAdapterPosition());

            // The listener gets the bound cell's date after the selection is updated; with no
            // listener, the tap only moves the highlight.
            if (listener != null)
                listener.onDateClicked(calendarDate);
        });
    }


    /**
     * Method to get date from position
     *
     * @param position to get date
     * @return the date
     */
    public Date getDate(int position) {
        return calendarDates.get(position);
    }

    /**
     * Method to set Books
     *
     * @param books {@link ClassroomBook}
     */
    public void setBooks(List<ClassroomBook> books) {
        // The dates of both the old and the new books are notified, so days that lose bookings
        // rebind as well as days that gain them; a date shared by several books is notified once
        // per book, and a null list on either side skips that half.
        if (this.books != null) {
            for (int i = 0; i < this.books.size(); i++) {
                notifyDateChanged(this.books.get(i).getFecha());
            }
        }

        this.books = books;

        if (books != null) {
            for (int i = 0; i < books.size(); i++) {
                notifyDateChanged(books.get(i).getFecha());
            }
        }
    }

    /**
     * Method to notifyItemChanged in specific position based on a date
     *
     * @param dateString to get position
     */
    private void notifyDateChanged(String dateString) {
        // Scans every cell and formats each with the same dd/MM/yyyy pattern that onBindViewHolder
        // uses to match books; a null or unmatched string notifies nothing.
        if (dateString != null && calendarDates != null) {
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");

            for (int i = 0; i < calendarDates.size(); i++) {
                String date = sdfDate.format(calendarDates.get(i));
                if (Objects.equals(date, dateString)) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Method to get position from date
     *
     * @param date to search
     * @return the date position
     */
    public int getPositionFromDate(Date date) {
        // Clears the highlight of the old selection before moving it; the found position becomes
        // the new selected cell, so one call both locates and selects the date.
        notifyItemChanged(currentSelectedItem);
        int position;

        if (date != null && calendarDates != null) {
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
            String dateReceivedString = sdfDate.format(date);

            // The scan does not stop at a match, so the last matching index wins; if none matches,
            // currentSelectedItem keeps its earlier value and that value is returned.
            for (int i = 0; i < calendarDates.size(); i++) {
                String calendarDateString = sdfDate.format(calendarDates.get(i));
                if (Objects.equals(calendarDateString, dateReceivedString)) {
                    currentSelectedItem = i;
                }
            }

            position = currentSelectedItem;

            notifyItemChanged(currentSelectedItem);
        } else {
            // A null date clears the selection and returns Constants.CALENDAR_RANGE as the
            // position.
            currentSelectedItem = -1;
            position = Constants.CALENDAR_RANGE;
        }

        return position;
    }

    /**
     * Method to set MonthDateListener
     *
     * @param listener for get selected or focused date
     */
    public void setDateListener(MonthDateListener listener) {
        this.listener = listener;
    }

    /**
     * Method to set bookListener
     *
     * @param listener for get clicked book
     */
    public void setBookListener(BookListener listener) {
        this.bookListener = listener;
        // Each bound cell holds its own inner adapter, and the field keeps only the last one: every
        // cell is bound again so that all of them get the listener.
        if (monthCalendarBooksAdapter != null)
            monthCalendarBooksAdapter.setListener(listener);
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        return calendarDates.size();
    }

    /**
     * Holds the day number, the tappable cell background and the nested list that
     * MonthCalendarBooksRecyclerAdapter fills with that day's bookings.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView monthDayNumber;
        private final ConstraintLayout monthDayBackground;
        private final RecyclerView bookRv;

        private MyViewHolder(View view) {
            super(view);
            this.monthDayNumber = view.findViewById(R.id.month_date_number_tv);
            this.monthDayBackground = view.findViewById(R.id.month_date_background);
            this.bookRv = view.findViewById(R.id.book_rv);
        }
    }

    /**
     * Called from a cell tap with that cell's date; getPositionFromDate changes the selection
     * without calling it.
     */
    public interface MonthDateListener {

        void onDateClicked(Date date);
    }
}
