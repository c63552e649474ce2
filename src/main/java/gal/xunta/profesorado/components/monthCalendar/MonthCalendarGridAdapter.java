package gal.xunta.profesorado.components.monthCalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves a fixed block of 42 cells starting at firstDatePosition. Only the first 7 cells show a
 * weekday name.
 */
public class MonthCalendarGridAdapter extends BaseAdapter {
    private Context context;
    private List<Date> calendarDates;
    private int firstDatePosition = Constants.CALENDAR_RANGE;

    /**
     * Constructor grid adapter with firstDatePosition
     *
     * @param context   activity context element
     * @param firstDay  day of the year from first date position
     * @param firstYear year from first date position
     */
    public MonthCalendarGridAdapter(Context context, int firstDay, int firstYear) {
        this.calendarDates = Utils.getCustomCalendarDates();
        getFirstDatePosition(firstDay, firstYear);
        this.context = context;
    }

    /**
     * Method to get first date position form list of dates
     * get the firstMonday of a week
     *
     * @param firstDay  day of the year from first date to search
     * @param firstYear year from first date to search
     */
    private void getFirstDatePosition(int firstDay, int firstYear) {
        // firstDay is the day of the year, so with the year it names one date. If nothing matches,
        // firstDatePosition stays 1095.
        Calendar calendar = Calendar.getInstance();

        for (int i = 0; i < calendarDates.size(); i++) {
            calendar.setTime(calendarDates.get(i));

            if (calendar.get(Calendar.YEAR) == firstYear &&
                    calendar.get(Calendar.DAY_OF_YEAR) == firstDay) {
                // This steps back up to six days to reach the Monday of that week. For example, a
                // match at index 10 that falls on a Thursday gives j = 3 and firstDatePosition =
                // 7.
                for (int j = 0; j < 7; j++) {
                    calendar.setTime(calendarDates.get(i - j));

                    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                        this.firstDatePosition = i - j;
                        break;
                    }
                }

                break;
            }
        }
    }

    public View getView(int position, View view, ViewGroup parent) {
        // inflate a grid
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_month_day_booking, null);
        }

        TextView dayName = view.findViewById(R.id.month_date_name_tv);

        // The labels run from Monday to Sunday, matching the Monday that firstDatePosition points
        // to.
        if (position < 7) {
            switch (position) {
                case 0:
                    dayName.setText("Lu");
                    break;
                case 1:
                    dayName.setText("Ma");
                    break;
                case 2:
                    dayName.setText("Me");
                    break;
                case 3:
                    dayName.setText("Xo");
                    break;
                case 4:
                    dayName.setText("Ve");
                    break;
                case 5:
                    dayName.setText("Sa");
                    break;
                case 6:
                    dayName.setText("Do");
                    break;
            }
            dayName.setVisibility(View.VISIBLE);
        } else {
            dayName.setVisibility(View.GONE);
        }

        Calendar calendar = Calendar.getInstance();
        // firstDatePosition + 41 must be a valid index into calendarDates, or this lookup throws.
        calendar.setTime(calendarDates.get(firstDatePosition + position));

        return view;
    }

    @Override
    public int getCount() {
        return 42;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
