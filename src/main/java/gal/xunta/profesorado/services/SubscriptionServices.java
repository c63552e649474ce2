/*
 * Adds, lists and removes the teacher's subscriptions through three JSON POST requests on the
 * shared Volley queue. Each body is built when Volley sends it, with the teacher code read from
 * PreferenceUtils and the language from LocaleHelper. Every reply first goes through
 * getOkErrorResponse, which calls onFailed for a server error object and throws otherwise. The
 * caller's catch is therefore the success path, giving null for add and delete and a parsed
 * Subscription list for the check.
 */
package gal.xunta.profesorado.services;

import android.app.Activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.services.base.BaseService;
import gal.xunta.profesorado.services.model.AddSubBody;
import gal.xunta.profesorado.services.model.DeleteSubBody;
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.Subscription;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One instance per process, created lazily by the synchronized getInstance; unlike the other
 * services it takes no Context.
 */
public class SubscriptionServices extends BaseService {


    private static SubscriptionServices mInstance;
    private String params;

    private SubscriptionServices() {
    }

    public static synchronized SubscriptionServices getInstance() {
        if (mInstance == null) {
            mInstance = new SubscriptionServices();
        }
        return mInstance;
    }

    /**
     * Subscribes the teacher to sub's type and communication codes; onSuccess receives null, since
     * the code reads nothing from a successful reply.
     */
    public void addSubscription(final Activity activity, final AddSubBody sub, final IResponse callback) {

        new Runnable() {
            @Override
            public void run() {
                final Runnable _this = this;
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://xadews.edu.xunta.gal/xadews/AbalarMobil/engadir-suscricion-docente",
                        response -> {
                            try {
                                getOkErrorResponse(response, callback);
                            } catch (Exception e) {
                                // Reached whenever the reply is not an error object, including a
                                // JSON array or an empty reply.
                                callback.onSuccess(null);
                            }
                        },
                        error -> handleServiceError(activity, error, callback, "", _this)) {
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
                        // Only the two codes are copied from sub; the teacher code comes from the
                        // stored user data at send time.
                        AddSubBody body = new AddSubBody();
                        body.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
                        body.setLanguage(LocaleHelper.getLanguage(activity));
                        body.setCodComunicacionSuscricion(sub.getCodComunicacionSuscricion());
                        body.setCodTipoSuscricion(sub.getCodTipoSuscricion());

                        return new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
                    }

                };
                stringRequest.setShouldCache(false);
                // No caching, and one retry whose timeout is doubled by the 1.0 multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0F));
                AppApplication.getInstance().addToRequestQueue(stringRequest);
            }
        }.run();
    }

    /**
     * Lists the teacher's subscriptions; onSuccess receives a List<Subscription>.
     */
    public void checkSubscription(final Activity activity, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable _this = this;
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://xadews.edu.xunta.gal/xadews/AbalarMobil/consultar-suscricion-docente",
                        response -> {
                            try {
                                getOkErrorResponse(response, callback);
                            } catch (Exception e) {
                                Type listType = new TypeToken<ArrayList<Subscription>>() {
                                }.getType();

                                List<Subscription> subscriptionList;
                                try {
                                    // An empty reply also fails in getOkErrorResponse and arrives
                                    // here, where it parses to null, so onSuccess then receives
                                    // null.
                                    subscriptionList = new Gson().fromJson(response, listType);
                                } catch (JsonParseException pe) {
                                    // Wrapping the exception in ParseError sends a malformed list
                                    // through handleServiceError, the same route as a network
                                    // failure.
                                    handleServiceError(activity, new ParseError(pe), callback, "", _this);
                                    return;
                                }

                                callback.onSuccess(subscriptionList);
                            }
                        },
                        error -> handleServiceError(activity, error, callback, "", _this)) {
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
                        // Reuses AddSubBody, filling in only the teacher code and the language.
                        AddSubBody body = new AddSubBody();
                        body.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
                        body.setLanguage(LocaleHelper.getLanguage(activity));

                        return new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
                    }

                };
                stringRequest.setShouldCache(false);
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0F));
                AppApplication.getInstance().addToRequestQueue(stringRequest);
            }
        }.run();
    }

    /**
     * Removes the subscription identified by tipoSub and codComunicacionSuscricion; as in
     * addSubscription, success passes null.
     */
    public void deleteSubscription(final Activity activity, final int tipoSub, final Integer codComunicacionSuscricion, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                final Runnable _this = this;
                StringRequest stringRequest = new StringRequest(Request.Method.POST,
                        "https://xadews.edu.xunta.gal/xadews/AbalarMobil/eliminar-suscricion-docente",
                        response -> {
                            try {
                                getOkErrorResponse(response, callback);
                            } catch (Exception e) {
                                callback.onSuccess(null);
                            }
                        },
                        error -> handleServiceError(activity, error, callback, "", _this)) {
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
                        DeleteSubBody delBody = new DeleteSubBody();
                        delBody.setCodProfesor(PreferenceUtils.getUserData().getCodPersoa());
                        delBody.setCodTipoSuscricion(tipoSub);
                        delBody.setLanguage(LocaleHelper.getLanguage(activity));
                        delBody.setCodComunicacionSuscricion(codComunicacionSuscricion);

                        return new Gson().toJson(delBody).getBytes(StandardCharsets.UTF_8);
                    }

                };
                stringRequest.setShouldCache(false);
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0F));
                AppApplication.getInstance().addToRequestQueue(stringRequest);
            }
        }.run();
    }

    /**
     * Throws for every reply that is not an object with a non-null error: explicitly when error is
     * null, through Gson for non-objects such as arrays, and through a NullPointerException when
     * the reply is empty. Callers rely on this throw as the signal that the reply is not a
     * failure.
     */
    private void getOkErrorResponse(String response, IResponse callback) throws Exception {
        Gson gson = new Gson();
        OKFailResponse error = gson.fromJson(response, OKFailResponse.class);
        if (error.getError() != null) {
            callback.onFailed(error, "");
        } else {
            throw new Exception();
        }
    }
}
