/*
 * Fetches the timetable with a GET to the URL assembled from Constants and hands the parsed list,
 * or a failure, to IResponse. The request is built inside a Runnable that runs at once and is
 * queued on the shared Volley queue. Network errors go through handleServiceError with that
 * Runnable.
 */
package gal.xunta.profesorado.services;

import android.app.Activity;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.services.base.BaseService;
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.ScheduleDTO;

import java.util.ArrayList;
import java.util.Map;

public class ScheduleServices extends BaseService {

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

    /**
     * The teacher's weekly timetable, one ScheduleDTO per day. A reply that is not a list (an
     * error body) goes to onFailed as an OKFailResponse.
     */
    public void getSchedule(final Activity activity, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                StringRequest stringReq = new StringRequest(Request.Method.GET,
                        Constants.API_SERVER + Constants.BASE_ROUTE + Constants.SERVICE_SCHEDULE,
                        response -> {
                            ArrayList<ScheduleDTO> schedule;
                            try {
                                // A reply that Gson cannot read as a ScheduleDTO array lands in
                                // the catch. An empty or literal null reply parses to null without
                                // throwing and reaches onSuccess as null.
                                schedule = new Gson().fromJson(response,
                                        new TypeToken<ArrayList<ScheduleDTO>>() {
                                        }.getType());
                            } catch (Exception t) {
                                OKFailResponse fail;
                                try {
                                    // The same text is tried again as an error object. If that
                                    // also fails, onFailed receives null, so callers must accept a
                                    // null error.
                                    fail = new Gson().fromJson(response, OKFailResponse.class);
                                } catch (Exception e) {
                                    fail = null;
                                }
                                callback.onFailed(fail, "");
                                return;
                            }
                            callback.onSuccess(schedule);
                        },
                        error -> handleServiceError(activity, error, callback, "", this)) {

                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }
                };
                stringReq.setShouldCache(false);
                stringReq.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(stringReq);
            }
        }.run();
    }
}
