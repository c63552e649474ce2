/*
 * Posts a caller-supplied ReportBody as JSON and reports the outcome through IResponse. sendReport
 * builds a StringRequest inside a Runnable that it runs at once, and passes that Runnable to
 * handleServiceError on network failures. The inline listener sorts each reply into the server's
 * error object, a valid JSON success or a generic VolleyError.
 */
package gal.xunta.profesorado.services;

import android.app.Activity;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.services.base.BaseService;
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.report.ReportBody;
import gal.xunta.profesorado.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One shared instance, created on the first getInstance call with that call's Context;
 * synchronized getInstance keeps concurrent first calls from building two.
 */
public class ReportServices extends BaseService {

    private static ReportServices mInstance;
    private Context context;

    private ReportServices(Context context) {
        this.context = context;
    }

    public static synchronized ReportServices getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ReportServices(context);
        }
        return mInstance;
    }

    /**
     * The caller's body object is serialized when Volley sends the request, so changes made to it
     * before then are included.
     */
    public void sendReport(final Activity activity, final ReportBody body, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                // The Runnable itself, captured for handleServiceError, which here always receives
                // an empty string as the sent body.
                final Runnable _this = this;
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://xadews.edu.xunta.gal/xadews/AbalarMobil/set-teacher-complaints",
                        response -> {
                            // Only a response that Utils.isJSONValid accepts and that carries no
                            // error object counts as success, and the raw string is passed on
                            // unparsed. An error object goes to onFailed as OKFailResponse;
                            // anything else becomes onFailed with an empty VolleyError.
                            OKFailResponse fail = null;
                            try {
                                // Parse errors are swallowed so that a non-object reply, such as a
                                // JSON array, still reaches the isJSONValid check below.
                                fail = new Gson().fromJson(response, OKFailResponse.class);
                            } catch (Exception ignored) {
                            }
                            if (fail != null && fail.getError() != null) {
                                callback.onFailed(fail, "");
                            } else if (Utils.isJSONValid(response)) {
                                callback.onSuccess(response);
                            } else {
                                callback.onFailed(new VolleyError(), "");
                            }
                        },
                        error -> handleServiceError(activity, error, callback, "", _this)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public byte[] getBody() {
                        // Uses Gson's default settings, so null fields of body are left out of the
                        // JSON.
                        String jsonString = new Gson().toJson(body);

                        return jsonString.getBytes(StandardCharsets.UTF_8);
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        return super.parseNetworkResponse(response);
                    }
                };
                stringRequest.setShouldCache(false);
                // At most one retry; with a multiplier of 1.0 the retry's timeout is twice
                // Constants.TIME_OUT_INTERVAL.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0F));
                AppApplication.getInstance().addToRequestQueue(stringRequest);
            }
        }.run();
    }
}
