package gal.xunta.profesorado.services;

import android.content.Context;

/**
 * Singleton. Only the Context from the first getInstance call is kept.
 */
public class ScheduleServices {

    private static ScheduleServices mInstance;
    private String params;
    private Context context;

    private ScheduleServices(Context context) {
        this.context = context;
    }

    public static synchronized ScheduleServices getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ScheduleServices(context);
        }
        return mInstance;
    }

    public void getSchedule() {

    }
}
