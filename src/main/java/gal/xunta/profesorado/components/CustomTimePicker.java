/*
 * A compound view with an hour column and a minute column, each showing previous, current and next
 * values, stepped by press-and-hold buttons. setUpTimePicker seeds the six values, fills the
 * labels and installs four touch listeners. Each press starts a worker thread that posts steps
 * back to the UI thread through the given Activity. updateHour and updateMin shift the values,
 * wrap hours within 8 to 22 and minutes in 30-minute steps, carry minutes into the hour, step over
 * 22:30 and report "HH:mm" to the listener.
 */
package gal.xunta.profesorado.components;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.databinding.TimePickerBaseLayoutBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class CustomTimePicker extends LinearLayout {

    /**
     * A held button steps at once, again after 500 ms, then every 250 ms: at 0, 500, 750, 1000 ms
     * and so on.
     */
    private static final long TIME_WAIT_HOLD_FIRST = 500, TIME_WAIT_HOLD = 250;

    private final Context context;
    private TimePickerBaseLayoutBinding binding;

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; volatile because each button's
     * worker thread reads its flag in the loop condition.
     */
    private volatile boolean mButtonHourUpPressed = false, mButtonHourDownPressed = false,
            mButtonMinUpPressed = false, mButtonMinDownPressed = false;
    /**
     * Press counters: a worker keeps running only while the count it captured is still the latest,
     * so a second press on the same button ends the first thread's loop.
     */
    private volatile int mHourUpHold, mHourDownHold, mMinUpHold, mMinDownHold;
    /**
     * In each column the mUp* value fills the previous row and the mDown* value the next row;
     * steps change them inside runOnUiThread.
     */
    private int mCurrentHour, mCurrentMin, mUpHour, mUpMin, mDownHour, mDownMin;
    /**
     * Shared by all four buttons, so a press on any button resets it to 500 ms, which also
     * lengthens the next wait of any thread still running.
     */
    private long mTimeWaitHold;
    /**
     * Only its MINUTE minimum and maximum, 0 and 59, are read, so 59 - 29 gives the 30-minute
     * mark.
     */
    Calendar mCalendar;
    private OnTimeSetListener timeListener;

    public CustomTimePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initControl();
    }

    /**
     * The binding is created in the constructor and its root added as a child, so later methods
     * can use its views.
     */
    private void initControl() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = TimePickerBaseLayoutBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
    }

    /**
     * Must run before the buttons respond, as it installs their touch listeners and sets
     * mCalendar, which updateMin reads. Labels stay within 8 to 22 when hour starts there: hour 8
     * shows 22 above it, and hour 22 shows 08 below it.
     */
    public void setUpTimePicker(Activity activity, int hour, int min, OnTimeSetListener listener) {
        this.timeListener = listener;
        Date c = new Date(System.currentTimeMillis());
        mCalendar = Calendar.getInstance();
        mCalendar.setTime(c);

        mUpHour = hour - 1;
        mCurrentHour = hour;
        mDownHour = hour + 1;

        if (mUpHour < 8)
            mUpHour = 22;
        if (mDownHour > 22)
            mDownHour = 8;
        binding.previousHour.setText(getHour(mUpHour));
        binding.currentHour.setText(getHour(mCurrentHour));
        binding.nextHour.setText(getHour(mDownHour));
        // ACTION_DOWN starts a thread that repeats steps until ACTION_UP or ACTION_CANCEL clears
        // the flag or a newer press takes over. The flag is checked only after each sleep, so one
        // more step can land after release. Returning false leaves the event to the button's own
        // handling.
        binding.buttonUpHour.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mButtonHourUpPressed = true;
                    final int hold = ++mHourUpHold;
                    mTimeWaitHold = TIME_WAIT_HOLD_FIRST;
                    new Thread(() -> //thread
                    {
                        while (mButtonHourUpPressed && hold == mHourUpHold) {
                            activity.runOnUiThread(() -> //thread ui
                            {
                                updateHour(true);
                                binding.previousHour.setText(getHour(mUpHour));
                                binding.currentHour.setText(getHour(mCurrentHour));
                                binding.nextHour.setText(getHour(mDownHour));
                            });
                            try {
                                Thread.sleep(mTimeWaitHold);
                                mTimeWaitHold = TIME_WAIT_HOLD;
                            } catch (InterruptedException e) {
                                if (AppApplication.DEBUG)
                                    Log.e("Error", Objects.requireNonNull(e.getMessage()));
                            }
                        }
                    }).start();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mButtonHourUpPressed = false;
                    break;
            }
            return false;
        });
        // Same as the hour-up listener, but each step moves the hour back.
        binding.buttonDownHour.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mButtonHourDownPressed = true;
                    final int hold = ++mHourDownHold;
                    mTimeWaitHold = TIME_WAIT_HOLD_FIRST;
                    new Thread(() -> //thread
                    {
                        while (mButtonHourDownPressed && hold == mHourDownHold) {
                            activity.runOnUiThread(() -> //thread ui
                            {
                                updateHour(false);
                                binding.previousHour.setText(getHour(mUpHour));
                                binding.currentHour.setText(getHour(mCurrentHour));
                                binding.nextHour.setText(getHour(mDownHour));
                            });
                            try {
                                Thread.sleep(mTimeWaitHold);
                                mTimeWaitHold = TIME_WAIT_HOLD;
                            } catch (InterruptedException e) {
                                if (AppApplication.DEBUG)
                                    Log.e("Error", Objects.requireNonNull(e.getMessage()));
                            }
                        }
                    }).start();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mButtonHourDownPressed = false;
                    break;
            }
            return false;
        });

        // Set current minute
        mUpMin = min - 30;
        mCurrentMin = min;
        mDownMin = min + 30;
        // For min 0 the previous row wraps from -30 to 30; for min 30 the next row wraps from 60
        // to 0. Other values are not rounded: 15 shows 30 above and 45 below.
        if (mUpMin < mCalendar.getMinimum(Calendar.MINUTE))
            mUpMin = mCalendar.getMaximum(Calendar.MINUTE) - 29;
        if (mDownMin > mCalendar.getMaximum(Calendar.MINUTE))
            mDownMin = mCalendar.getMinimum(Calendar.MINUTE);
        binding.previousMin.setText(getMin(mUpMin));
        binding.currentMin.setText(getMin(mCurrentMin));
        binding.nextMin.setText(getMin(mDownMin));
        // Minute steps can carry into the hour, so this listener refreshes the hour labels too.
        binding.buttonUpMin.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mButtonMinUpPressed = true;
                    final int hold = ++mMinUpHold;
                    mTimeWaitHold = TIME_WAIT_HOLD_FIRST;
                    new Thread(() -> //thread
                    {
                        while (mButtonMinUpPressed && hold == mMinUpHold) {
                            activity.runOnUiThread(() -> //thread ui
                            {
                                updateMin(true);
                                binding.previousHour.setText(getHour(mUpHour));
                                binding.currentHour.setText(getHour(mCurrentHour));
                                binding.nextHour.setText(getHour(mDownHour));
                                binding.previousMin.setText(getMin(mUpMin));
                                binding.currentMin.setText(getMin(mCurrentMin));
                                binding.nextMin.setText(getMin(mDownMin));
                            });
                            try {
                                Thread.sleep(mTimeWaitHold);
                                mTimeWaitHold = TIME_WAIT_HOLD;
                            } catch (InterruptedException e) {
                                if (AppApplication.DEBUG)
                                    Log.e("Error", Objects.requireNonNull(e.getMessage()));
                            }
                        }
                    }).start();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mButtonMinUpPressed = false;
                    break;
            }
            return false;
        });
        // Same as the minute-up listener, but each step moves back 30 minutes.
        binding.buttonDownMin.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mButtonMinDownPressed = true;
                    final int hold = ++mMinDownHold;
                    mTimeWaitHold = TIME_WAIT_HOLD_FIRST;
                    new Thread(() -> //thread
                    {
                        while (mButtonMinDownPressed && hold == mMinDownHold) {
                            activity.runOnUiThread(() -> //thread ui
                            {
                                updateMin(false);
                                binding.previousHour.setText(getHour(mUpHour));
                                binding.currentHour.setText(getHour(mCurrentHour));
                                binding.nextHour.setText(getHour(mDownHour));
                                binding.previousMin.setText(getMin(mUpMin));
                                binding.currentMin.setText(getMin(mCurrentMin));
                                binding.nextMin.setText(getMin(mDownMin));
                            });
                            try {
                                Thread.sleep(mTimeWaitHold);
                                mTimeWaitHold = TIME_WAIT_HOLD;
                            } catch (InterruptedException e) {
                                if (AppApplication.DEBUG)
                                    Log.e("Error", Objects.requireNonNull(e.getMessage()));
                            }
                        }
                    }).start();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mButtonMinDownPressed = false;
                    break;
            }
            return false;
        });
    }

    /**
     * Forward moves next into current and current into previous, then sets next to current + 1,
     * wrapping 23 to 8; backward mirrors this, wrapping 7 to 22. The listener is notified on every
     * step, including carries from updateMin.
     */
    private void updateHour(boolean up) {
        if (up) {
            mUpHour = mCurrentHour;
            mCurrentHour = mDownHour;
            mDownHour += 1;
            if (mDownHour > 22)
                mDownHour = 8;
        } else {
            mDownHour = mCurrentHour;
            mCurrentHour = mUpHour;
            mUpHour -= 1;
            if (mUpHour < 8)
                mUpHour = 22;
        }

        if (timeListener!=null)
            timeListener.onTimeSet(getSelectedTime());
    }

    /**
     * Carries into the hour: forward landing on 0 steps the hour forward, backward landing on 30
     * steps it back. Example: forward from 09:30, current becomes 0, next becomes 30 and the hour
     * steps to 10, giving 10:00.
     */
    private void updateMin(boolean up) {
        if (up) {
            mUpMin = mCurrentMin;
            mCurrentMin = mDownMin;
            mDownMin += 30;
            if (mDownMin > mCalendar.getMaximum(Calendar.MINUTE))
                mDownMin = mCalendar.getMinimum(Calendar.MINUTE);
            if (mCurrentMin == mCalendar.getMinimum(Calendar.MINUTE))
                updateHour(true);
        } else {
            mDownMin = mCurrentMin;
            mCurrentMin = mUpMin;
            mUpMin -= 30;
            if (mUpMin < mCalendar.getMinimum(Calendar.MINUTE))
                mUpMin = mCalendar.getMaximum(Calendar.MINUTE) - 29;
            if (mCurrentMin == mCalendar.getMaximum(Calendar.MINUTE) - 29)
                updateHour(false);
        }
        if (timeListener!=null)
            timeListener.onTimeSet(getSelectedTime());
        // Reaching 22:30 steps once more in the same direction, so 22:00 forward becomes 08:00 and
        // 08:00 backward becomes 22:00; the listener has already been sent 22:30.
        if (mCurrentMin == 30 && mCurrentHour == 22)
            updateMin(up);
    }

    /**
     * Pads one-digit values with a leading zero: 8 gives "08", 22 stays "22".
     */
    private String getHour(int hour) {
        String correctStringHour, stringHour = String.valueOf(hour);
        if (stringHour.length() < 2)
            correctStringHour = "0" + stringHour;
        else
            correctStringHour = stringHour;
        return correctStringHour;
    }

    /**
     * Same padding for minutes: 0 gives "00".
     */
    private String getMin(int min) {
        String correctStringMin, stringMin = String.valueOf(min);
        if (stringMin.length() < 2)
            correctStringMin = "0" + stringMin;
        else
            correctStringMin = stringMin;
        return correctStringMin;
    }

    public interface OnTimeSetListener{
        void onTimeSet(String time);
    }

    /**
     * Joins the padded current hour and minute, e.g. 8 and 30 give "08:30".
     */
    public String getSelectedTime(){
        return getHour(mCurrentHour) + ":" + getMin(mCurrentMin);
    }
}
