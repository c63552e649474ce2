/*
 * A LinearLayout that shows a row of weekday names above a scrollable seven-column grid of day
 * cells, and reports the month of the cell at the visible edge to a MenuListener as the toolbar
 * title. initControl, run from the constructor, creates the MonthCalendarDayRecyclerAdapter that
 * setBooks, scrollToDate, setDateListener and setBookListener forward to. Day taps reach the
 * MonthDateListener and booking taps reach the BookListener through that adapter.
 */
package gal.xunta.profesorado.components.monthCalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.interfaces.BookListener;
import gal.xunta.profesorado.services.model.booking.ClassroomBook;
import gal.xunta.profesorado.utils.LocaleHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MonthCalendarView extends LinearLayout {
    private LayoutInflater inflater;
    private GridView dayTextGrid;
    private MonthCalendarDayRecyclerAdapter adapter;
    private RecyclerView dayNumberRecycler;
    /**
     * Adapter position last used for the title; it starts at -1, so the first scroll always sends
     * a title.
     */
    private int lastScrolledPosition = -1;
    private Context context;
    private MonthCalendarDayRecyclerAdapter.MonthDateListener listener;
    private MenuListener menuListener;

    /**
     * Constructor MonthCalendarView
     *
     * @param context is the activity where this view is included
     * @param attrs   {@link AttributeSet}
     */
    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initControl();
    }

    /**
     * Method to initialice UI components and create the logic
     */
    private void initControl() {
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.month_calendar_base_layout, this);

        this.dayTextGrid = findViewById(R.id.month_day_text_grid);
        this.dayNumberRecycler = findViewById(R.id.month_day_number_recycler);

        // The weekday header comes from the calendar_date_text string array, apart from the day
        // cells below.
        this.dayTextGrid.setAdapter(
                new ArrayAdapter<>(context, R.layout.day_text_item, R.id.month_date_name_tv,
                        context.getResources().getStringArray(R.array.calendar_date_text))
        );

        // Seven columns match the adapter's Monday-first list, so each row is one week.
        RecyclerView.LayoutManager dayNumberLayoutManager = new GridLayoutManager(this.context, 7);
        this.dayNumberRecycler.setLayoutManager(dayNumberLayoutManager);

        this.adapter = new MonthCalendarDayRecyclerAdapter(this.context);
        this.dayNumberRecycler.setAdapter(this.adapter);
        this.dayNumberRecycler.scrollToPosition(1088);

        dayNumberRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // update the toolbar title with the month of the visible edge item
                int scrolledDestination;
                // When dx is 0 or negative, the first completely visible cell is used; only a
                // positive dx picks the last one.
                if (dx > 0) scrolledDestination = ((GridLayoutManager) dayNumberLayoutManager).findLastCompletelyVisibleItemPosition();
                else scrolledDestination = ((GridLayoutManager) dayNumberLayoutManager).findFirstCompletelyVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
                // The title is rebuilt only when the edge cell changes, not on every scroll step.
                if (scrolledDestination != lastScrolledPosition) {

                    Date date = adapter.getDate(scrolledDestination);

                    Locale locale = new Locale("gl", "ES");
                    if (LocaleHelper.getLanguage(context).equals("es"))
                        locale = new Locale("es", "ES");

                    // MMMM yyyy gives the full month name and year in Galician, or in Spanish when
                    // the app language is es; the first character is upper-cased because month
                    // names in these locales come out in lower case.
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("MMMM yyyy", locale);
                    String currentMonth = dateFormatter.format(date);
                    currentMonth = currentMonth.substring(0, 1).toUpperCase() + currentMonth.substring(1);

                    // Without a MenuListener the month is still computed but not shown, and
                    // lastScrolledPosition is updated either way.
                    if (menuListener != null)
                        menuListener.onChangeToolbar(currentMonth, null, false,
                                R.drawable.ic_booking_filter, null);

                    lastScrolledPosition = scrolledDestination;
                }
            }
        });
    }

    /**
     * Method to set books
     *
     * @param books to add in calendar
     */
    public void setBooks(List<ClassroomBook> books) {
        if (this.adapter != null) {
            this.adapter.setBooks(books);
        }
    }

    /**
     * Method to scroll recycler to a specific date
     *
     * @param date the date destination
     */
    public void scrollToDate(Date date) {
        if (this.adapter != null) {
            // getPositionFromDate also moves the adapter's selection to this date; a null date
            // clears the selection and scrolls to Constants.CALENDAR_RANGE.
            this.dayNumberRecycler.scrollToPosition(adapter.getPositionFromDate(date));
        }
    }

    /**
     * Method to set MonthDateListener
     *
     * @param listener for get current date focused
     */
    public void setDateListener(MonthCalendarDayRecyclerAdapter.MonthDateListener listener) {
        if (this.adapter != null)
            this.adapter.setDateListener(listener);
    }

    /**
     * Method to set MenuListener
     *
     * @param menuListener to change the toolbar from activity
     */
    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setBookListener(BookListener listener) {
        if (this.adapter != null)
            this.adapter.setBookListener(listener);
    }
}
