/*
 * Sends three JSON POST requests to the AbalarMobil web service for entering fault records for a
 * teaching session: reading the fault timetable, listing the session's students with their faults,
 * and saving faults. Each public method builds a Volley StringRequest whose body is the caller's
 * request object serialised by Gson, with default headers from BaseService, no caching and one
 * retry, and adds it to the application's request queue. The call returns at once, and the result
 * arrives later through the IResponse callback. Every reply first goes through getOkErrorResponse,
 * which reports error objects with onFailed and throws for anything else, so the listener's catch
 * block is the path that decodes the success payload.
 */
package gal.xunta.profesorado.services;

import android.app.Activity;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.services.base.BaseService;
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionDate;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionDateBody;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionStudents;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionStudentsDatedBody;
import gal.xunta.profesorado.services.model.faultInsertion.FaultInsertionUpdateBody;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

public class FaultInsertionServices extends BaseService {

    private Context context;
    /**
     * Created lazily by getInstance and then shared by every caller for the life of the process.
     */
    private static FaultInsertionServices mInstance;

    private FaultInsertionServices(Context context) {
        this.context = context;
    }

    /**
     * The first call's Context is the one kept, and later calls ignore their argument.
     * synchronized stops two threads that arrive together from each creating an instance.
     */
    public static synchronized FaultInsertionServices getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FaultInsertionServices(context);
        }
        return mInstance;
    }

    /**
     * Posts faultInsertionDateBody. On a reply that is not an error, it hands onSuccess an
     * ArrayList of FaultInsertionDate.
     */
    public void getFaultsTime(final Activity activity, final FaultInsertionDateBody faultInsertionDateBody, final IResponse callback) {
        // The Runnable is invoked directly with run(), so it executes on the calling thread. It
        // only builds and enqueues the request, because Volley performs the network call
        // asynchronously, so this method returns before either callback fires.
        new Runnable() {
            @Override
            public void run() {
                StringRequest stringReq = new StringRequest(Request.Method.POST,
                        "https://edu-services.example/xadews/AbalarMobil/horario-faltas-profesor",
                        response -> {
                            try {
                                // Returns normally only after an error reply has been passed to
                                // onFailed. Any other reply makes it throw, which moves control
                                // into the catch block below.
                                getOkErrorResponse(response, callback);
                            } catch (Exception t) {
                                // Reached for every reply that is not an error object, including a
                                // JSON array, since Gson cannot read an array into OKFailResponse.
                                // The anonymous TypeToken keeps the generic element type that
                                // erasure would lose, so Gson builds FaultInsertionDate elements
                                // rather than maps.
                                callback.onSuccess(new Gson().fromJson(response,
                                        new TypeToken<ArrayList<FaultInsertionDate>>() {
                                        }.getType()));
                            }
                        },
                        error -> handleServiceError(activity, error, callback, "", this)) {

                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public byte[] getBody() {
                        // Serialised again each time Volley asks for the body. UTF-8 bytes agree
                        // with the charset named in getBodyContentType.
                        return new Gson().toJson(faultInsertionDateBody).getBytes(StandardCharsets.UTF_8);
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
                // Replies are neither stored in nor served from Volley's cache, so every call
                // reaches the server.
                stringReq.setShouldCache(false);
                // Uses Constants.TIME_OUT_INTERVAL as the initial timeout in milliseconds and
                // allows at most one retry, with a backoff multiplier of 1.0.
                stringReq.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(stringReq);
            }
        }.run();
    }

    /**
     * Posts faultInsertionStudentsDatedBody and delivers an ArrayList of FaultInsertionStudents on
     * success. The request setup mirrors getFaultsTime, and only the endpoint, body and result
     * type differ.
     */
    public void getStudentFaults(final Activity activity, final FaultInsertionStudentsDatedBody faultInsertionStudentsDatedBody, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                StringRequest stringReq = new StringRequest(Request.Method.POST,
                        "https://edu-services.example/xadews/AbalarMobil/listar-alumnos-faltas-sesion",
                        response -> {
                            try {
                                getOkErrorResponse(response, callback);
                            } catch (Exception t) {
                                // Decodes the reply as a list of students. If Gson fails here, the
                                // exception is thrown from the listener itself and does not reach
                                // onFailed.
                                callback.onSuccess(new Gson().fromJson(response,
                                        new TypeToken<ArrayList<FaultInsertionStudents>>() {
                                        }.getType()));
                            }
                        },
                        error -> handleServiceError(activity, error, callback, "", this)) {

                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public byte[] getBody() {
                        // Gson writes the body's fields as a JSON object, and its default settings
                        // leave null fields out.
                        return new Gson().toJson(faultInsertionStudentsDatedBody).getBytes(StandardCharsets.UTF_8);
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
                stringReq.setShouldCache(false);
                stringReq.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(stringReq);
            }
        }.run();
    }

    /**
     * Sends the faults to be saved in faultInsertionUpdateBody. The success reply is decoded into
     * the same FaultInsertionStudents list type that getStudentFaults returns.
     */
    public void setStudentFaults(final Activity activity, final FaultInsertionUpdateBody faultInsertionUpdateBody, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                StringRequest stringReq = new StringRequest(Request.Method.POST,
                        "https://edu-services.example/xadews/AbalarMobil/establecer-faltas-docente",
                        response -> {
                            try {
                                getOkErrorResponse(response, callback);
                            } catch (Exception t) {
                                // Hands back the student list from the save reply as the success
                                // value.
                                callback.onSuccess(new Gson().fromJson(response,
                                        new TypeToken<ArrayList<FaultInsertionStudents>>() {
                                        }.getType()));
                            }
                        },
                        error -> handleServiceError(activity, error, callback, "", this)) {

                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public byte[] getBody() {
                        return new Gson().toJson(faultInsertionUpdateBody).getBytes(StandardCharsets.UTF_8);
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
                stringReq.setShouldCache(false);
                stringReq.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(stringReq);
            }
        }.run();
    }

    /**
     * Uses an exception as the "not an error" signal. For example, an object whose error value is
     * set goes to onFailed and the method returns normally. An object without one makes getError()
     * null, and the method throws. A JSON array makes Gson throw a parse exception. An empty body
     * makes Gson return null, so the getError() call throws a NullPointerException. Every case
     * except the first reaches the caller's catch and is treated as success.
     */
    private void getOkErrorResponse(String response, IResponse callback) throws Exception {
        OKFailResponse result = new Gson().fromJson(response, OKFailResponse.class);
        if (result.getError() == null) {
            // The exception carries no information. Its only purpose is to route control to the
            // success branch of the caller.
            throw new Exception();
        } else {
            callback.onFailed(result, "");
        }
    }
}
