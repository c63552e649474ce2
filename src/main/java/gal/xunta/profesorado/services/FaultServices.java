/*
 * Calls five AbalarMobil endpoints for a teacher's fault records: listing them, fetching filter
 * data, fetching one fault's detail, justifying faults, and fetching an attached file. Each public
 * method wraps its body object in a Volley StringRequest sent as a UTF-8 JSON POST with
 * BaseService's default headers, no caching and a single retry, then enqueues it on the
 * application-wide queue and returns. Replies are screened by getOkErrorResponse. An error object
 * goes to onFailed, and any other reply is decoded into the method's own result type in the catch
 * block and passed to onSuccess. Network and HTTP failures go to BaseService.handleServiceError
 * together with the enclosing Runnable. Only listFaults tags its request.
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
import gal.xunta.profesorado.activity.model.Fault;
import gal.xunta.profesorado.activity.model.FaultDetail;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.services.base.BaseService;
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.faults.FaultDetailBody;
import gal.xunta.profesorado.services.model.faults.FaultFile;
import gal.xunta.profesorado.services.model.faults.FaultFileBody;
import gal.xunta.profesorado.services.model.faults.FilterDataBody;
import gal.xunta.profesorado.services.model.faults.FilterDataResponse;
import gal.xunta.profesorado.services.model.faults.JustifyFaultBody;
import gal.xunta.profesorado.services.model.faults.ListFaultsBody;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class FaultServices extends BaseService {

    private Context context;
    private String params;
    /**
     * Singleton instance, filled in by the first getInstance call.
     */
    private static FaultServices mInstance;
    /**
     * Tag attached to listFaults requests. It is public, so code outside this class can pass it to
     * the request queue's cancelAll to drop pending list requests.
     */
    public static final String LISTAR_FALTAS = "listar-faltas-docente";

    private FaultServices(Context context) {
        this.context = context;
    }

    /**
     * Keeps the first caller's Context and ignores the argument on every later call. synchronized
     * prevents two instances from being created by racing threads.
     */
    public static synchronized FaultServices getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FaultServices(context);
        }
        return mInstance;
    }

    /**
     * Posts the list filter in body and, on a non-error reply, delivers a List of Fault.
     */
    public void listFaults(final Activity activity, final ListFaultsBody body, final IResponse callback) {
        // Runs synchronously on the caller's thread. It only builds and queues the request, and
        // Volley handles the network call asynchronously afterwards.
        new Runnable() {
            @Override
            public void run() {
                StringRequest stringReq = new StringRequest(Request.Method.POST,
                        "https://edu-services.example/xadews/AbalarMobil/listar-faltas-docente",
                        response -> {
                            try {
                                // Throws unless the reply is an error object. The throw is what
                                // sends a normal reply to the catch block below.
                                getOkErrorResponse(response, callback);
                            } catch (Exception t) {
                                // A JSON array cannot be read as OKFailResponse, so a list reply
                                // arrives here. The TypeToken subclass keeps the Fault element
                                // type, which erasure would otherwise hide from Gson.
                                callback.onSuccess(new Gson().fromJson(response, new TypeToken<List<Fault>>() {
                                }.getType()));
                            }
                        },
                        error -> handleServiceError(activity, error, callback, "", this)) {

                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        // The request object is serialised each time Volley reads the body. Its
                        // UTF-8 encoding matches the declared content type.
                        return new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
                    }

                };
                // Turns off Volley's response cache, so a repeated list call always fetches fresh
                // data.
                stringReq.setShouldCache(false);
                // Initial timeout of Constants.TIME_OUT_INTERVAL milliseconds, at most one retry,
                // and a backoff multiplier of 1.0.
                stringReq.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                // Set before the request is enqueued, so it already carries the tag while it waits
                // in the queue.
                stringReq.setTag(LISTAR_FALTAS);
                AppApplication.getInstance().addToRequestQueue(stringReq);
            }
        }.run();
    }

    /**
     * Fetches the options used to filter the fault list and delivers a single FilterDataResponse.
     */
    public void getFilterData(final Activity activity, final FilterDataBody body, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                StringRequest stringReq = new StringRequest(Request.Method.POST,
                        "https://edu-services.example/xadews/AbalarMobil/filtro-faltas-docente",
                        response -> {
                            try {
                                // The reply here is a JSON object, so it does parse as
                                // OKFailResponse. It only counts as success because a null error
                                // value makes getOkErrorResponse throw.
                                getOkErrorResponse(response, callback);
                            } catch (Exception t) {
                                // Decodes the whole body a second time, now as FilterDataResponse.
                                callback.onSuccess(new Gson().fromJson(response, FilterDataResponse.class));
                            }
                        },
                        error -> handleServiceError(activity, error, callback, "", this)
                ) {

                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        return new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
                    }
                };

                stringReq.setShouldCache(false);
                stringReq.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(stringReq);
            }
        }.run();
    }

    /**
     * Posts faultDetailBody and delivers one FaultDetail object when the reply carries no error.
     */
    public void getFaultDetail(final Activity activity, final FaultDetailBody faultDetailBody, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                StringRequest stringReq = new StringRequest(Request.Method.POST,
                        "https://edu-services.example/xadews/AbalarMobil/detalle-falta-docente",
                        response -> {
                            try {
                                getOkErrorResponse(response, callback);
                            } catch (Exception t) {
                                // Same two-step decoding as getFilterData. The first parse only
                                // detects an error, and this second parse builds the result.
                                callback.onSuccess(new Gson().fromJson(response, FaultDetail.class));
                            }
                        },
                        error -> handleServiceError(activity, error, callback, "", this)
                ) {

                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        return new Gson().toJson(faultDetailBody).getBytes(StandardCharsets.UTF_8);
                    }
                };

                stringReq.setShouldCache(false);
                stringReq.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(stringReq);
            }
        }.run();
    }

    /**
     * Sends justifyFaultBody to justify faults. On success the callback receives no data, only the
     * signal that the call completed.
     */
    public void justifyFault(final Activity activity, final JustifyFaultBody justifyFaultBody, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                StringRequest stringReq = new StringRequest(Request.Method.POST,
                        "https://edu-services.example/xadews/AbalarMobil/xustificar-faltas-docente",
                        response -> {
                            try {
                                getOkErrorResponse(response, callback);
                            } catch (Exception t) {
                                // The body of a successful reply is ignored, and onSuccess always
                                // gets null here. Callers must not expect a result object.
                                callback.onSuccess(null);
                            }
                        },
                        error -> handleServiceError(activity, error, callback, "", this)
                ) {

                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        return new Gson().toJson(justifyFaultBody).getBytes(StandardCharsets.UTF_8);
                    }
                };

                stringReq.setShouldCache(false);
                stringReq.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(stringReq);
            }
        }.run();
    }

    /**
     * Requests the file attached to a fault and delivers it decoded as FaultFile.
     */
    public void getFaultFile(final Activity activity, final FaultFileBody faultFileBody, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                StringRequest stringReq = new StringRequest(Request.Method.POST,
                        "https://edu-services.example/xadews/AbalarMobil/ficheiro-falta-docente",
                        response -> {
                            try {
                                getOkErrorResponse(response, callback);
                            } catch (Exception t) {
                                // Whatever content fields FaultFile declares are filled directly
                                // from the reply JSON by Gson.
                                callback.onSuccess(new Gson().fromJson(response, FaultFile.class));
                            }
                        },
                        error -> handleServiceError(activity, error, callback, "", this)
                ) {

                    @Override
                    public Map<String, String> getHeaders() {
                        return getDefaultHeaders();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        return new Gson().toJson(faultFileBody).getBytes(StandardCharsets.UTF_8);
                    }
                };

                stringReq.setShouldCache(false);
                stringReq.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
                AppApplication.getInstance().addToRequestQueue(stringReq);
            }
        }.run();
    }

    /**
     * Parses the reply as OKFailResponse and returns normally only after calling onFailed for a
     * set error value. It throws in three cases: a null error value, a Gson parse failure such as
     * a JSON array, or a null parse result from an empty body, which causes a
     * NullPointerException. All three are read by callers as success.
     */
    private void getOkErrorResponse(String response, IResponse callback) throws Exception {
        OKFailResponse result = new Gson().fromJson(response, OKFailResponse.class);
        if (result.getError() == null) {
            // A bare Exception used purely for control flow. Callers catch Exception, so any
            // exception type thrown here gives the same result.
            throw new Exception();
        } else {
            callback.onFailed(result, "");
        }
    }
}
