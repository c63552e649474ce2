/*
 * Provides a date picker view with day, month and year wheels, each showing a previous, current
 * and next value, and six buttons that step a wheel for as long as they are held. setUpDatePicker
 * fills the wheels from a date and installs the touch handlers; setMinAndMaxDate may then clamp
 * the wheels to a range. Each press sets a volatile flag and starts a repeater thread, which keeps
 * posting steps to the UI thread while the flag holds and no newer press has begun. Each step
 * changes the wheel fields, rebuilds mCalendar through updateCalendar, reports the date to the
 * listener and redraws the labels.
 */
package gal.xunta.profesorado.components;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.databinding.DatePickerBaseLayoutBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class CustomDatePicker extends LinearLayout {

    /**
     * Pause between repeated steps while a button stays held, in milliseconds; the first pause
     * uses the longer value below.
     */
    private static final long TIME_WAIT_HOLD = 250;
    private static final long TIME_WAIT_HOLD_FIRST = 500;
    /**
     * Modes for updateDay: step to the next day, step to the previous day, or rebuild the three
     * day slots from mCalendar.
     */
    private static final int MODE_UP_DAY = 0;
    private static final int MODE_DOWN_DAY = 1;
    private static final int MODE_RESET_DAY = 2;
    private DatePickerBaseLayoutBinding binding;
    private Calendar mCalendar;
    /**
     * Both stay null until setMinAndMaxDate runs; the step methods test for null and then fall
     * back to the calendar's own limits.
     */
    private Calendar mMinDate;
    private Calendar mMaxDate;
    private OnDateSetListener listener;

    /**
     * Day shown in the previous, centre and next slot. -1 marks a blank slot where a step would
     * pass the month's length or a bound, and it stops further steps that way.
     */
    private int mUpDay;
    private int mCurrentDay;
    private int mDownDay;

    private int mUpMonth;
    private int mCurrentMonth;
    private int mDownMonth;

    private int mUpYear;
    private int mCurrentYear;
    private int mDownYear;

    /**
     * Shared by all repeaters: each ACTION_DOWN sets it to the first-hold value, and a repeater
     * lowers it after its first sleep.
     */
    private long mTimeWaitHold;

    /**
     * Written by the touch handlers on the UI thread and read by the repeater threads, hence
     * volatile.
     */
    private volatile boolean mButtonMonthUpPressed = false;
    private volatile boolean mButtonMonthDownPressed = false;

    private volatile boolean mButtonDayUpPressed = false;
    private volatile boolean mButtonDayDownPressed = false;

    private volatile boolean mButtonYearUpPressed = false;
    private volatile boolean mButtonYearDownPressed = false;
    /**
     * Press counter. Each new updater takes the next number, so only the newest repeater keeps
     * running.
     */
    private volatile int mHolds;

    private Context context;
    private Activity activity;

    /**
     * Only inflates the layout. Texts, touch handlers, activity and listener stay empty until
     * setUpDatePicker is called.
     */
    @SuppressLint("ClickableViewAccessibility")
    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initControl();
    }

    private void initControl() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added, so the layout becomes this
        // LinearLayout's only child.
        binding = DatePickerBaseLayoutBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
    }

    /**
     * Must run before setMinAndMaxDate, which reads the mCalendar and mCurrentDay set here. Steps
     * post to the UI thread through the given activity, so a null activity turns every button into
     * a no-op.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setUpDatePicker(Activity activity, Date date, OnDateSetListener listener) {
        this.activity = activity;
        this.listener = listener;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // mCalendar starts at the given date. It is the working date sent to the listener.
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);

        // The month wheel does not wrap into another year: January leaves the previous slot blank,
        // and December leaves the next slot blank.
        mUpMonth = month - 1;
        mCurrentMonth = month;
        mDownMonth = month + 1;
        if (mUpMonth < 0) {
            mUpMonth = -1;
        }
        // For a Gregorian calendar getMaximum(MONTH) is DECEMBER, so only a December date blanks
        // the next month.
        if (mDownMonth > mCalendar.getMaximum(Calendar.MONTH)) {
            mDownMonth = -1;
        }
        binding.previousMonth.setText(getMonth(mUpMonth));
        binding.currentMonth.setText(getMonth(mCurrentMonth));
        binding.nextMonth.setText(getMonth(mDownMonth));

        // Example: 30 April gives 29 / 30 / blank, since April's actual maximum is 30; the 1st of
        // any month gives blank / 01 / 02.
        mUpDay = day - 1;
        mCurrentDay = day;
        mDownDay = day + 1;
        if (mUpDay < 1) {
            mUpDay = -1;
        }
        // The day limit is the length of the given date's month.
        if (mDownDay > mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            mDownDay = -1;
        }
        binding.previousDay.setText(getDay(mUpDay));
        binding.currentDay.setText(getDay(mCurrentDay));
        binding.nextDay.setText(getDay(mDownDay));

        mUpYear = year - 1;
        mCurrentYear = year;
        mDownYear = year + 1;
        if (mUpYear < mCalendar.getMinimum(Calendar.YEAR)) {
            mUpYear = -1;
        }
        if (mDownYear > mCalendar.getMaximum(Calendar.YEAR)) {
            mDownYear = -1;
        }
        binding.previousYear.setText(getYear(mUpYear));
        binding.currentYear.setText(getYear(mCurrentYear));
        binding.nextYear.setText(getYear(mDownYear));


        // ACTION_DOWN raises the flag and starts a repeater thread that loops while the flag stays
        // set. ACTION_UP or ACTION_CANCEL clears it. Returning false leaves the view's own touch
        // handling in place.
        binding.buttonUpMonth.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mButtonMonthUpPressed = true;
                    // Every new press restarts at the longer first pause, so a short tap usually
                    // makes one step before the release clears the flag.
                    mTimeWaitHold = TIME_WAIT_HOLD_FIRST;
                    (new Thread(new MonthUpdater(MonthUpdater.BUTTON_UP))).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mButtonMonthUpPressed = false;
                    break;
            }
            return false;
        });

        binding.buttonDownMonth.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mButtonMonthDownPressed = true;
                    mTimeWaitHold = TIME_WAIT_HOLD_FIRST;
                    (new Thread(new MonthUpdater(MonthUpdater.BUTTON_DOWN))).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mButtonMonthDownPressed = false;
                    break;
            }
            return false;
        });

        // Day and year buttons reuse MonthUpdater's BUTTON_UP and BUTTON_DOWN codes; the
        // subclasses read their own flags instead.
        binding.buttonUpDay.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mButtonDayUpPressed = true;
                    mTimeWaitHold = TIME_WAIT_HOLD_FIRST;
                    (new Thread(new DayUpdater(MonthUpdater.BUTTON_UP))).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mButtonDayUpPressed = false;
                    break;
            }
            return false;
        });

        binding.buttonDownDay.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mButtonDayDownPressed = true;
                    mTimeWaitHold = TIME_WAIT_HOLD_FIRST;
                    (new Thread(new DayUpdater(MonthUpdater.BUTTON_DOWN))).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mButtonDayDownPressed = false;
                    break;
            }
            return false;
        });

        // The year buttons work the same way, and the repeater decides the direction from the
        // button code.
        binding.buttonUpYear.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mButtonYearUpPressed = true;
                    mTimeWaitHold = TIME_WAIT_HOLD_FIRST;
                    (new Thread(new YearUpdater(MonthUpdater.BUTTON_UP))).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mButtonYearUpPressed = false;
                    break;
            }
            return false;
        });

        binding.buttonDownYear.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mButtonYearDownPressed = true;
                    mTimeWaitHold = TIME_WAIT_HOLD_FIRST;
                    (new Thread(new YearUpdater(MonthUpdater.BUTTON_DOWN))).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mButtonYearDownPressed = false;
                    break;
            }
            return false;
        });
    }

    /**
     * Month and year are taken again from mCalendar and clamped into range. The day kept from
     * setUpDatePicker is clamped by the min or max day only when the year and month equal theirs.
     */
    public void setMinAndMaxDate(Date minDate, Date maxDate) {
        // Both bounds are copied into new Calendar objects, so later changes to the passed Date
        // objects do not move the range.
        mMinDate = Calendar.getInstance();
        mMinDate.setTime(minDate);
        mMaxDate = Calendar.getInstance();
        mMaxDate.setTime(maxDate);

        mCurrentMonth = mCalendar.get(Calendar.MONTH);
        // The month is clamped by comparing whole dates. Example: 10 Mar 2023 with min 15 Mar 2023
        // is before min, but the month stays MARCH because min's month is the same.
        if (mCalendar.before(mMinDate)) {
            mCurrentMonth = mMinDate.get(Calendar.MONTH);
        }
        if (mCalendar.after(mMaxDate)) {
            mCurrentMonth = mMaxDate.get(Calendar.MONTH);
        }
        mUpMonth = mCurrentMonth - 1;
        mDownMonth = mCurrentMonth + 1;
        // The previous month is blanked only when the date's year is at or before the min year; in
        // a later year any month earlier than min's month stays reachable.
        if (mCalendar.get(Calendar.YEAR) <= mMinDate.get(Calendar.YEAR)
                && mUpMonth < mMinDate.get(Calendar.MONTH)) {
            mUpMonth = -1;
        }
        if (mCalendar.get(Calendar.YEAR) >= mMaxDate.get(Calendar.YEAR)
                && mDownMonth > mMaxDate.get(Calendar.MONTH)) {
            mDownMonth = -1;
        }
        binding.previousMonth.setText(getMonth(mUpMonth));
        binding.currentMonth.setText(getMonth(mCurrentMonth));
        binding.nextMonth.setText(getMonth(mDownMonth));

        mCurrentYear = mCalendar.get(Calendar.YEAR);
        if (mCurrentYear < mMinDate.get(Calendar.YEAR)) {
            mCurrentYear = mMinDate.get(Calendar.YEAR);
        }
        if (mCurrentYear > mMaxDate.get(Calendar.YEAR)) {
            mCurrentYear = mMaxDate.get(Calendar.YEAR);
        }
        mUpYear = mCurrentYear - 1;
        mDownYear = mCurrentYear + 1;
        if (mUpYear < mMinDate.get(Calendar.YEAR)) {
            mUpYear = -1;
        }
        if (mDownYear > mMaxDate.get(Calendar.YEAR)) {
            mDownYear = -1;
        }
        binding.previousYear.setText(getYear(mUpYear));
        binding.currentYear.setText(getYear(mCurrentYear));
        binding.nextYear.setText(getYear(mDownYear));

        // Example: given 10 Mar 2023, min 15 Mar 2023 and max 20 Jun 2023, the calendar is set to
        // 10 Mar 2023 and the day then rises to 15. In the next lines the previous day 14 falls
        // below 15 and is blanked, while the next day is 16.
        mCalendar.set(mCurrentYear, mCurrentMonth, mCurrentDay);
        // The day is read back after set. Under the default lenient calendar a day past the
        // month's end rolls forward, e.g. 31 set into April reads back as 1.
        mCurrentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        if (mCurrentYear == mMinDate.get(Calendar.YEAR) && mCurrentMonth == mMinDate.get(Calendar.MONTH)
                && mCurrentDay < mMinDate.get(Calendar.DAY_OF_MONTH)) {
            mCurrentDay = mMinDate.get(Calendar.DAY_OF_MONTH);
        }
        if (mCurrentYear == mMaxDate.get(Calendar.YEAR) && mCurrentMonth == mMaxDate.get(Calendar.MONTH)
                && mCurrentDay > mMaxDate.get(Calendar.DAY_OF_MONTH)) {
            mCurrentDay = mMaxDate.get(Calendar.DAY_OF_MONTH);
        }
        mUpDay = mCurrentDay - 1;
        mDownDay = mCurrentDay + 1;
        // The previous day is blanked below day 1 in any month, and also below min's day when the
        // shown month is min's month.
        if ((mCurrentYear == mMinDate.get(Calendar.YEAR) && mCurrentMonth == mMinDate.get(Calendar.MONTH)
                && mUpDay < mMinDate.get(Calendar.DAY_OF_MONTH))
                || mUpDay < 1) {
            mUpDay = -1;
        }
        if ((mCurrentYear == mMaxDate.get(Calendar.YEAR) && mCurrentMonth == mMaxDate.get(Calendar.MONTH)
                && mDownDay > mMaxDate.get(Calendar.DAY_OF_MONTH))
                || mDownDay > mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            mDownDay = -1;
        }
        binding.previousDay.setText(getDay(mUpDay));
        binding.currentDay.setText(getDay(mCurrentDay));
        binding.nextDay.setText(getDay(mDownDay));

        // Stores the clamped day in mCalendar. The listener is not called here, so the clamped
        // date reaches it only after the next step.
        mCalendar.set(mCurrentYear, mCurrentMonth, mCurrentDay);
    }

    /**
     * Shifts the day window by one for MODE_UP_DAY or MODE_DOWN_DAY, or rebuilds it for
     * MODE_RESET_DAY. Bounds are checked against mCalendar's year and month, so mCalendar must
     * already hold the shown month. Example: max 20 Jun, centre 19 Jun; a step up makes the centre
     * 20 and blanks 21, so the next step up returns at once.
     */
    private void updateDay(int mode) {
        int currentDay;
        if (mode == MODE_UP_DAY) {
            // A blank target slot means the end of the range was reached, and the step does
            // nothing.
            if (mDownDay == -1) {
                return;
            }
            currentDay = mDownDay;
            mUpDay = mCurrentDay;
            mCurrentDay = currentDay;
            mDownDay = currentDay + 1;
            if (mMaxDate != null && mMaxDate.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)
                    && mMaxDate.get(Calendar.MONTH) == mCalendar.get(Calendar.MONTH)) {
                if (mDownDay > mMaxDate.get(Calendar.DAY_OF_MONTH)) {
                    mDownDay = -1;
                }
            } else {
                if (mDownDay > mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    mDownDay = -1;
                }
            }
        } else if (mode == MODE_DOWN_DAY) {
            if (mUpDay == -1) {
                return;
            }
            currentDay = mUpDay;
            mDownDay = mCurrentDay;
            mCurrentDay = currentDay;
            mUpDay = currentDay - 1;
            if (mMinDate != null && mMinDate.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)
                    && mMinDate.get(Calendar.MONTH) == mCalendar.get(Calendar.MONTH)) {
                if (mUpDay < mMinDate.get(Calendar.DAY_OF_MONTH)) {
                    mUpDay = -1;
                }
            } else {
                // getActualMinimum(DAY_OF_MONTH) is 1, so outside min's month only day 0 is
                // blanked.
                if (mUpDay < mCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)) {
                    mUpDay = -1;
                }
            }
        } else if (mode == MODE_RESET_DAY) {
            // Reads the day from mCalendar after updateCalendar clamped it. Any stale centre day
            // from before a month or year change is therefore replaced.
            mCurrentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            mDownDay = mCurrentDay + 1;
            mUpDay = mCurrentDay - 1;
            if (mMinDate != null && mMinDate.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)
                    && mMinDate.get(Calendar.MONTH) == mCalendar.get(Calendar.MONTH)) {
                if (mUpDay < mMinDate.get(Calendar.DAY_OF_MONTH)) {
                    mUpDay = -1;
                }
            } else {
                if (mUpDay < mCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)) {
                    mUpDay = -1;
                }
            }
            if (mMaxDate != null && mMaxDate.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)
                    && mMaxDate.get(Calendar.MONTH) == mCalendar.get(Calendar.MONTH)) {
                if (mDownDay > mMaxDate.get(Calendar.DAY_OF_MONTH)) {
                    mDownDay = -1;
                }
            } else {
                if (mDownDay > mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    mDownDay = -1;
                }
            }
        }
    }

    /**
     * true moves to the next month and false to the previous one. Only the three month fields
     * change; the callers then run updateCalendar and updateDay to follow the move.
     */
    private void updateMonth(boolean months) {
        int currentMonth;
        if (months) {
            if (mDownMonth == -1) {
                return;
            }
            currentMonth = mDownMonth;
            mUpMonth = mCurrentMonth;
            mCurrentMonth = currentMonth;
            mDownMonth++;
            // The max bound applies only in the max year, checked with mCurrentYear; in other
            // years the month limit is DECEMBER.
            if ((mMaxDate != null && mCurrentYear == mMaxDate.get(Calendar.YEAR)
                    && mDownMonth > mMaxDate.get(Calendar.MONTH))
                    || mDownMonth > mCalendar.getMaximum(Calendar.MONTH)) {
                mDownMonth = -1;
            }
        } else {
            if (mUpMonth == -1) {
                return;
            }
            currentMonth = mUpMonth;
            mDownMonth = mCurrentMonth;
            mCurrentMonth = currentMonth;
            mUpMonth--;
            if ((mMinDate != null && mCurrentYear == mMinDate.get(Calendar.YEAR)
                    && mUpMonth < mMinDate.get(Calendar.MONTH))
                    || mUpMonth < mCalendar.getMinimum(Calendar.MONTH)) {
                mUpMonth = -1;
            }
        }
    }

    /**
     * true moves to the next year and false to the previous one. The bound is the range's year if
     * set, otherwise the calendar's year limit.
     */
    private void updateYear(boolean years) {
        int currentYear;
        if (years) {
            if (mDownYear == -1) {
                return;
            }
            currentYear = mDownYear;
            mUpYear = mCurrentYear;
            mCurrentYear = currentYear;
            mDownYear++;
            if ((mMaxDate != null && mDownYear > mMaxDate.get(Calendar.YEAR))
                    || mDownYear > mCalendar.getMaximum(Calendar.YEAR)) {
                mDownYear = -1;
            }
        } else {
            if (mUpYear == -1) {
                return;
            }
            currentYear = mUpYear;
            mDownYear = mCurrentYear;
            mCurrentYear = currentYear;
            mUpYear--;
            if ((mMinDate != null && mUpYear < mMinDate.get(Calendar.YEAR))
                    || mUpYear < mCalendar.getMinimum(Calendar.YEAR)) {
                mUpYear = -1;
            }
        }
    }

    /**
     * Maps a Calendar month constant to its short-name string resource. -1 and any other value
     * fall to the empty default, which blanks the slot.
     */
    private String getMonth(int month) {
        switch (month) {
            case Calendar.JANUARY:
                return context.getString(R.string.january_short);
            case Calendar.FEBRUARY:
                return context.getString(R.string.february_short);
            case Calendar.MARCH:
                return context.getString(R.string.march_short);
            case Calendar.APRIL:
                return context.getString(R.string.april_short);
            case Calendar.MAY:
                return context.getString(R.string.may_short);
            case Calendar.JUNE:
                return context.getString(R.string.june_short);
            case Calendar.JULY:
                return context.getString(R.string.july_short);
            case Calendar.AUGUST:
                return context.getString(R.string.august_short);
            case Calendar.SEPTEMBER:
                return context.getString(R.string.september_short);
            case Calendar.OCTOBER:
                return context.getString(R.string.october_short);
            case Calendar.NOVEMBER:
                return context.getString(R.string.november_short);
            case Calendar.DECEMBER:
                return context.getString(R.string.december_short);
            default:
                return "";
        }
    }

    /**
     * Pads to two digits: 5 becomes 05, 12 stays 12, and -1 becomes empty.
     */
    private String getDay(int day) {
        String dayText = "";
        if (day != -1) {
            dayText = String.valueOf(day);
            if (dayText.length() < 2) {
                dayText = "0" + dayText;
            }
        }
        return dayText;
    }

    private String getYear(int year) {
        String yearText = "";
        if (year != -1) {
            yearText = String.valueOf(year);
        }
        return yearText;
    }

    /**
     * First sets the 1st of the target month, so getActualMaximum measures that month instead of a
     * rolled-over one. Example: centre day 31 and a move to February 2023 gives 1 Feb 2023, the
     * day is capped at 28, and the result is 28 Feb 2023. Setting 31 directly would have rolled
     * into March.
     */
    private void updateCalendar() {
        mCalendar.set(mCurrentYear, mCurrentMonth, 1);
        if (mMinDate != null && mMinDate.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)
                && mMinDate.get(Calendar.MONTH) == mCalendar.get(Calendar.MONTH)) {
            if (mCurrentDay < mMinDate.get(Calendar.DAY_OF_MONTH)) {
                mCurrentDay = mMinDate.get(Calendar.DAY_OF_MONTH);
            }
        } else if (mCurrentDay < mCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)) {
            mCurrentDay = mCalendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        }
        if (mMaxDate != null && mMaxDate.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)
                && mMaxDate.get(Calendar.MONTH) == mCalendar.get(Calendar.MONTH)) {
            if (mCurrentDay > mMaxDate.get(Calendar.DAY_OF_MONTH)) {
                mCurrentDay = mMaxDate.get(Calendar.DAY_OF_MONTH);
            }
        } else if (mCurrentDay > mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            mCurrentDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        mCalendar.set(mCurrentYear, mCurrentMonth, mCurrentDay);
        // This is the only place the listener is called; setUpDatePicker and setMinAndMaxDate
        // report nothing.
        if (listener != null) {
            listener.onDateSet(mCalendar.getTime());
        }
    }

    public interface OnDateSetListener {
        void onDateSet(Date date);
    }

    /**
     * Repeats one month step while its button stays pressed. DayUpdater and YearUpdater override
     * only test and updateAndEnsureDate and reuse this loop.
     */
    protected class MonthUpdater implements Runnable {
        public static final int BUTTON_UP = 1;
        public static final int BUTTON_DOWN = 2;
        protected final int mButton;
        /**
         * The field initializer runs when the updater is constructed in the touch handler. An
         * older repeater then sees mHold != mHolds and ends its loop.
         */
        private final int mHold = ++mHolds;

        protected MonthUpdater(int button) {
            this.mButton = button;
        }

        protected boolean test() {
            if (mButton == BUTTON_UP) {
                return mButtonMonthUpPressed;
            } else {
                return mButtonMonthDownPressed;
            }
        }

        /**
         * Called on a short-lived thread from run and posts the work to the UI thread, where
         * fields and views change; with no activity set, nothing happens. The order matters: move
         * the month, clamp the day to it in updateCalendar, then rebuild the day slots from the
         * clamped day.
         */
        protected void updateAndEnsureDate() {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    updateMonth((mButton == BUTTON_UP));
                    updateCalendar();
                    updateDay(MODE_RESET_DAY);
                    binding.previousMonth.setText(getMonth(mUpMonth));
                    binding.currentMonth.setText(getMonth(mCurrentMonth));
                    binding.nextMonth.setText(getMonth(mDownMonth));
                    binding.previousDay.setText(getDay(mUpDay));
                    binding.currentDay.setText(getDay(mCurrentDay));
                    binding.nextDay.setText(getDay(mDownDay));
                });
            }
        }

        @Override
        public void run() {
            // Each tick posts one step and then sleeps. The loop ends on the first check after
            // ACTION_UP or ACTION_CANCEL clears the flag, or after a newer press started its own.
            while (test() && mHold == mHolds) {
                (new Thread(this::updateAndEnsureDate)).start();
                try {
                    Thread.sleep(mTimeWaitHold);
                    // From here on the pause is the shorter hold value. Because the field is
                    // shared, a press on any button resets it to the first-hold value.
                    mTimeWaitHold = TIME_WAIT_HOLD;
                } catch (InterruptedException e) {
                    // An interrupt is logged only in debug builds, and the loop carries on to the
                    // next check.
                    if (AppApplication.DEBUG) {
                        Log.e("Error", Objects.requireNonNull(e.getMessage()));
                    }
                }
            }
        }
    }

    /**
     * Steps the day within the shown month. Month labels are not redrawn, since updateDay stops at
     * the month's first and last day.
     */
    protected class DayUpdater extends MonthUpdater {
        protected DayUpdater(int button) {
            super(button);
        }

        @Override
        protected boolean test() {
            if (mButton == BUTTON_UP) {
                return mButtonDayUpPressed;
            } else {
                return mButtonDayDownPressed;
            }
        }

        @Override
        protected void updateAndEnsureDate() {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // The button code picks the mode: BUTTON_UP steps to the next day and
                    // BUTTON_DOWN to the previous one. updateCalendar afterwards sends the new
                    // date to the listener.
                    updateDay((mButton != BUTTON_UP) ? MODE_DOWN_DAY : MODE_UP_DAY);
                    updateCalendar();
                    binding.previousDay.setText(getDay(mUpDay));
                    binding.currentDay.setText(getDay(mCurrentDay));
                    binding.nextDay.setText(getDay(mDownDay));
                });
            }
        }
    }

    /**
     * A year step keeps the month and day where it can. updateCalendar caps the day, e.g. 29 Feb
     * 2024 stepped up gives 28 Feb 2025.
     */
    protected class YearUpdater extends MonthUpdater {
        protected YearUpdater(int button) {
            super(button);
        }

        @Override
        protected boolean test() {
            if (mButton == BUTTON_UP) {
                return mButtonYearUpPressed;
            } else {
                return mButtonYearDownPressed;
            }
        }

        @Override
        protected void updateAndEnsureDate() {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    updateYear((mButton == BUTTON_UP));
                    updateCalendar();
                    // Both directions rebuild the day slots from the clamped day before the day
                    // texts below are set.
                    if (mButton == BUTTON_DOWN) {
                        updateDay(MODE_RESET_DAY);
                    }
                    binding.previousYear.setText(getYear(mUpYear));
                    binding.currentYear.setText(getYear(mCurrentYear));
                    binding.nextYear.setText(getYear(mDownYear));
                    if (mButton == BUTTON_UP) {
                        updateDay(MODE_RESET_DAY);
                    }
                    binding.previousDay.setText(getDay(mUpDay));
                    binding.currentDay.setText(getDay(mCurrentDay));
                    binding.nextDay.setText(getDay(mDownDay));
                });
            }
        }
    }
}
