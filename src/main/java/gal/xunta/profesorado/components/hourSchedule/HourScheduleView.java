/*
 * A scrollable day view that draws classroom bookings as blocks over an hour grid. The grid labels
 * come from a RecyclerView with HourScheduleRecyclerAdapter, while each booking is a view added to
 * a ConstraintLayout, placed by its top margin and sized by its duration. updateItemList clears
 * the old blocks, sorts the bookings by start time and adds them in that order, so each new block
 * only looks back at earlier ones to find an overlap and sit beside it.
 */
package gal.xunta.profesorado.components.hourSchedule;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.interfaces.BookListener;
import gal.xunta.profesorado.services.model.booking.ClassroomBook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HourScheduleView extends NestedScrollView {

    /**
     * Sizes in dp: 71 per hour of grid, a 20 offset above 00:00, and 55 kept free at the start
     * side.
     */
    private static final float HOUR_HEIGHT = 71, MIN_HEIGHT = 20, HORIZONTAL_MARGIN = 55;

    /**
     * Blocks placed so far, in the order added; used for the overlap search and for removal on the
     * next update.
     */
    private List<Schedule> bookedList = new ArrayList<>();
    private LayoutInflater inflater;
    private RecyclerView hourScheduleRecycler;
    private ConstraintLayout baseLayout;
    private BookListener listener;

    private Context context;

    public HourScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initControl();
    }

    private void initControl() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hour_schedule_base_layout, this);
        hourScheduleRecycler = findViewById(R.id.hour_schedule_recycler);
        baseLayout = findViewById(R.id.base_layout);
        hourScheduleRecycler.setAdapter(new HourScheduleRecyclerAdapter(context));
    }

    /**
     * Start and end must be "H:mm" from 0:00 to 23:59 or exactly 24:00; anything else returns
     * before the view is added, and non-numeric parts throw NumberFormatException from parseInt.
     */
    private void addItem(String text, String hourBegin, String hourEnd, ClassroomBook book) {
        if (baseLayout != null) {
            View child = inflater.inflate(R.layout.schedule_item, baseLayout, false);
            int viewId = View.generateViewId();
            child.setId(viewId);

            ((TextView) child.findViewById(R.id.schedule_item_text)).setText(text);

            if(hourBegin.split(":").length != 2 || hourEnd.split(":").length != 2)
                return;

            int startHour = Integer.parseInt(hourBegin.split(":")[0]);
            int startMin = Integer.parseInt(hourBegin.split(":")[1]);
            int endHour = Integer.parseInt(hourEnd.split(":")[0]);
            int endMin = Integer.parseInt(hourEnd.split(":")[1]);
            if (!((startHour >= 0 && startHour < 24) && (startMin >= 0 && startMin < 60)
                    || startHour == 24 && startMin == 0)
                    || !((endHour >= 0 && endHour < 24) && (endMin >= 0 && endMin < 60)
                    || endHour == 24 && endMin == 0))
                return;

            // Whole hours plus leftover minutes, borrowing an hour when minutes go negative: 10:45
            // to 12:15 gives 2 and -30, then 1 hour 30 minutes.
            int height = endHour - startHour;
            int extraMin = endMin - startMin;
            if (extraMin < 0) {
                extraMin += 60;
                height--;
            }
            // A zero-length booking such as 10:00 to 10:00 is not shown. A 1h30 booking gets
            // px(71) + px(35.5) + px(1.5).
            if (extraMin > 0 || height > 0) {
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = dpToPx(HOUR_HEIGHT) * height + dpToPx(HOUR_HEIGHT / 60 * extraMin) + dpToPx(1.5f);
                child.setLayoutParams(params);

                baseLayout.addView(child);

                ConstraintSet set = new ConstraintSet();
                set.clone(baseLayout);
                set.connect(child.getId(), ConstraintSet.START, baseLayout.getId(), ConstraintSet.START, dpToPx(HORIZONTAL_MARGIN));
                // The minutes take their share of the hour's px, so :30 sits half an hour below it.
                set.connect(child.getId(), ConstraintSet.TOP, baseLayout.getId(), ConstraintSet.TOP, dpToPx(MIN_HEIGHT) + dpToPx(HOUR_HEIGHT) * startHour + dpToPx(HOUR_HEIGHT) * startMin / 60);
                set.connect(child.getId(), ConstraintSet.END, baseLayout.getId(), ConstraintSet.END);

                // Place overlapping bookings next to the latest one they start inside of
                for (int i = bookedList.size() - 1; i >= 0; i--) {
                    Schedule schedule = bookedList.get(i);
                    if (schedule != null && schedule.display != null) {
                        int minutes = startHour * 60 + startMin;
                        // The end bound is exclusive, so 10:00 to 11:00 and 11:00 to 12:00 keep
                        // the full row width.
                        if (minutes >= schedule.startHour * 60 + schedule.startMin && minutes < schedule.endHour * 60 + schedule.endMin) {
                            // Chains the two blocks: the new one starts where the earlier one
                            // ends, and the earlier one's END moves from baseLayout's end to the
                            // new block, so they share the row instead of stacking.
                            set.connect(child.getId(), ConstraintSet.START, schedule.display.getId(), ConstraintSet.END, 0);
                            set.connect(schedule.display.getId(), ConstraintSet.END, child.getId(), ConstraintSet.START, 0);
                            break;
                        }
                    }
                }

                set.applyTo(baseLayout);
                child.setVisibility(VISIBLE);

                bookedList.add(new Schedule(child, startHour, startMin, endHour, endMin));
            }

            // listener is read without a null check, so setBookListener must be called before a
            // block is tapped.
            child.setOnClickListener(v -> {
                listener.onBookClicked(book);
            });
        }
    }

    public void setBookListener(BookListener listener){
        this.listener = listener;
    }

    /**
     * Each block shows the classroom description; the caller's list is reordered in place by
     * sortItems.
     */
    public void updateItemList(List<ClassroomBook> classroomBookList) {
        removeAllItems();
        List<ClassroomBook> bookings = sortItems(classroomBookList);
        for (int i = 0; i < bookings.size(); i++)
            addItem(bookings.get(i).getAulaDesc(), bookings.get(i).getHoraInicio(), bookings.get(i).getHoraFin(), bookings.get(i));
    }

    /**
     * Moves each element down while its predecessor starts later, or starts at the same minute but
     * ends sooner, so 10:00–12:00 precedes 10:00–11:00 and the shorter one is placed beside it.
     * With two or more bookings, a start without a colon throws here.
     */
    private List<ClassroomBook> sortItems(List<ClassroomBook> classroomBookList) {
        //Sort the items
        for (int i = 0; i < classroomBookList.size(); i++)
            for (int j = i - 1; j >= 0; j--)
                if (timeToMinutes(classroomBookList.get(j).getHoraInicio()) > timeToMinutes(classroomBookList.get(j + 1).getHoraInicio()))
                    Collections.swap(classroomBookList, j, j + 1);
                else if (timeToMinutes(classroomBookList.get(j).getHoraInicio()) == timeToMinutes(classroomBookList.get(j + 1).getHoraInicio())
                        && timeToMinutes(classroomBookList.get(j).getHoraFin()) < timeToMinutes(classroomBookList.get(j + 1).getHoraFin()))
                    Collections.swap(classroomBookList, j, j + 1);

        return classroomBookList;
    }

    /**
     * Minutes since midnight: "09:30" gives 570.
     */
    private int timeToMinutes(String time) {
        return Integer.parseInt(time.split(":")[0]) * 60 + Integer.parseInt(time.split(":")[1]);
    }

    /**
     * Uses the screen density and truncates to int, so each term of a sum is rounded down
     * separately.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Removes only the blocks recorded in bookedList, leaving other children of baseLayout in
     * place.
     */
    private void removeAllItems() {
        if (baseLayout != null) {
            for (int i = 0; i < bookedList.size(); i++)
                if (bookedList.get(i) != null && bookedList.get(i).display != null)
                    baseLayout.removeView(bookedList.get(i).display);

            bookedList.clear();
        }
    }

    private static class Schedule {

        View display;
        int startHour, startMin, endHour, endMin;

        private Schedule(View display, int startHour, int startMin, int endHour, int endMin) {
            this.display = display;
            this.startHour = startHour;
            this.startMin = startMin;
            this.endHour = endHour;
            this.endMin = endMin;
        }
    }
}
