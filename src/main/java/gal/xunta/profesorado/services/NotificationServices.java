/*
 * Sends three JSON POST requests to the notice endpoints through the shared Volley queue and turns
 * each byte reply into a callback result. Each public method builds its request inside a Runnable
 * that it runs at once, so the request is queued on the calling thread, and that Runnable is
 * handed to handleServiceError along with the sent body. Each reply is first read as an
 * OKFailResponse, and one carrying an error goes to onFailed. Anything else falls through to a
 * private parser, which passes a list to onSuccess or an AbalarError to onFailed.
 */
package gal.xunta.profesorado.services;

import android.app.Activity;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.services.base.BaseService;
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.notifications.GetNotificationsBody;
import gal.xunta.profesorado.services.model.notifications.GetNotificationsTypeBody;
import gal.xunta.profesorado.services.model.notifications.Notification;
import gal.xunta.profesorado.services.model.notifications.NotificationType;
import gal.xunta.profesorado.services.model.notifications.SetNotificationsReadBody;
import gal.xunta.profesorado.utils.AbalarError;
import gal.xunta.profesorado.utils.ByteRequest;
import gal.xunta.profesorado.utils.LocaleHelper;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One instance per process, created by getInstance with the first Context passed in; later calls
 * return that instance and ignore their Context argument.
 */
public class NotificationServices extends BaseService {

    private static NotificationServices mInstance;
    private Context context;

    private NotificationServices(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * instances.
     */
    public static synchronized NotificationServices getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NotificationServices(context);
        }
        return mInstance;
    }

    /**
     * Fetches the notices of type codTipoAviso. onSuccess receives a List<Notification>; onFailed
     * receives the server's OKFailResponse with the JSON that was sent, or an AbalarError when the
     * reply cannot be parsed. Network errors go to handleServiceError.
     */
    public void getNotifications(final Activity activity, final Integer codTipoAviso, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                // A one-element array lets the lambdas and getBody share the body string, since
                // they cannot reassign a captured local. Volley calls getBody when it sends the
                // request, before either listener runs, so failures report the exact JSON that was
                // sent.
                final String[] params = {""};
                // Inside run, this is the anonymous Runnable; it is captured so the error listener
                // can pass the request's own Runnable to handleServiceError.
                final Runnable _this = this;
                ByteRequest byteRequest = new ByteRequest(
                        Request.Method.POST,
                        "https://xadews.edu.xunta.gal/xadews/AbalarMobil/consultar-avisos-docente",
                        response -> {
                            try {
                                String raw = new String(response, StandardCharsets.UTF_8);

                                Gson gson = new Gson();
                                OKFailResponse error = gson.fromJson(raw, OKFailResponse.class);

                                // A reply with an error field goes to onFailed. Otherwise the
                                // thrown Exception jumps into the catch, which is also reached
                                // when the reply is a JSON array (Gson throws) or empty (fromJson
                                // returns null and getError throws). The catch is therefore the
                                // normal success route.
                                if (error.getError() != null) {
                                    callback.onFailed(error, params[0]);
                                } else {
                                    throw new Exception();
                                }
                            } catch (Exception e1) {
                                handleNotificationsData(response, callback);
                            }
                        },
                        error -> handleServiceError(activity, error, callback, params[0], _this)) {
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

                        // Built at send time, so the language comes from LocaleHelper when Volley
                        // asks for the body, not when getNotifications was called.
                        GetNotificationsBody body = new GetNotificationsBody();
                        body.setLanguage(LocaleHelper.getLanguage(activity));
                        body.setCodTipoAviso(codTipoAviso);

                        String jsonString = new Gson().toJson(body);
                        params[0] = jsonString;

                        return jsonString == null ? null : jsonString.getBytes(StandardCharsets.UTF_8);
                    }
                };
                // Kept out of Volley's cache, so every call reaches the server.
                byteRequest.setShouldCache(false);
                // The timeout is Constants.TIME_OUT_INTERVAL with at most one retry and a backoff
                // multiplier of 1.0. Volley adds timeout × multiplier before the retry, so a 10 s
                // first attempt gets a 20 s second one.
                byteRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0F));
                // Only queues the request; the listeners run later, after run() has returned.
                AppApplication.getInstance().addToRequestQueue(byteRequest);
            }
        }.run();
    }

    /**
     * Decodes the bytes as UTF-8 and reads them as a JSON array of Notification. Any parse failure
     * becomes onFailed with AbalarError(1, R.string.error_info) and an empty body string. An empty
     * reply parses to null and reaches onSuccess as null.
     */
    private void handleNotificationsData(byte[] response, IResponse callback) {
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, which
            // Gson needs to build Notification objects rather than maps.
            Type listType = new TypeToken<ArrayList<Notification>>() {
            }.getType();

            String raw = new String(response, StandardCharsets.UTF_8);

            Gson gson = new Gson();

            List<Notification> schedules = gson.fromJson(raw, listType);

            callback.onSuccess(schedules);

        } catch (Exception e) {
            callback.onFailed(new AbalarError(1, R.string.error_info), "");
        }
    }

    /**
     * Follows the same request and reply flow as getNotifications against the notice-type
     * endpoint, and onSuccess gets a List<NotificationType>. The body carries the language and
     * codTipoAviso.
     */
    public void getNotificationsType(final Activity activity, final Integer codTipoAviso, final Long codAviso, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                final String[] params = {""};
                final Runnable _this = this;
                ByteRequest byteRequest = new ByteRequest(
                        Request.Method.POST,
                        "https://xadews.edu.xunta.gal/xadews/AbalarMobil/consultar-tipo-aviso-docente",
                        response -> {
                            try {
                                String raw = new String(response, StandardCharsets.UTF_8);

                                Gson gson = new Gson();
                                OKFailResponse error = gson.fromJson(raw, OKFailResponse.class);

                                if (error.getError() != null) {
                                    callback.onFailed(error, params[0]);
                                } else {
                                    throw new Exception();
                                }
                            } catch (Exception e1) {
                                handleNotificationTypeData(response, callback);
                            }
                        },
                        error -> handleServiceError(activity, error, callback, params[0], _this)) {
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

                        GetNotificationsTypeBody body = new GetNotificationsTypeBody();
                        body.setLanguage(LocaleHelper.getLanguage(activity));
                        body.setCodTipoAviso(codTipoAviso);

                        String jsonString = new Gson().toJson(body);
                        params[0] = jsonString;

                        return jsonString == null ? null : jsonString.getBytes(StandardCharsets.UTF_8);
                    }
                };
                byteRequest.setShouldCache(false);
                byteRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0F));
                AppApplication.getInstance().addToRequestQueue(byteRequest);
            }
        }.run();
    }

    /**
     * Reads the UTF-8 reply as a JSON array of NotificationType, and parse failures become
     * onFailed with AbalarError(1, R.string.error_info). It is also the fallback for
     * setNotificationRead replies that are not an OKFailResponse object.
     */
    private void handleNotificationTypeData(byte[] response, IResponse callback) {
        try {
            String raw = new String(response, StandardCharsets.UTF_8);

            Gson gson = new Gson();

            Type listType = new TypeToken<List<NotificationType>>() {
            }.getType();

            List<NotificationType> schedules = gson.fromJson(raw, listType);

            callback.onSuccess(schedules);

        } catch (Exception e) {
            callback.onFailed(new AbalarError(1, R.string.error_info), "");
        }
    }

    /**
     * Posts codigo, codAvisoLectura and codTipoAviso to the read endpoint. A parsed OKFailResponse
     * without an error is itself passed to onSuccess, and one with an error goes to onFailed with
     * the sent JSON.
     */
    public void setNotificationRead(final Activity activity, final Long codigo, final Long codAvisoLectura, final String codTipoAviso, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                final String[] params = {""};
                final Runnable _this = this;
                ByteRequest byteRequest = new ByteRequest(
                        Request.Method.POST,
                        "https://xadews.edu.xunta.gal/xadews/AbalarMobil/set-read-profesor",
                        response -> {
                            try {
                                String raw = new String(response, StandardCharsets.UTF_8);

                                Gson gson = new Gson();
                                OKFailResponse error = gson.fromJson(raw, OKFailResponse.class);

                                if (error.getError() != null) {
                                    callback.onFailed(error, params[0]);
                                } else {
                                    callback.onSuccess(error);
                                }
                            } catch (Exception e1) {
                                // A reply that Gson cannot read as an OKFailResponse object, or an
                                // empty one, ends here and is tried as a NotificationType list.
                                // onSuccess may then receive that list, or onFailed an
                                // AbalarError.
                                handleNotificationTypeData(response, callback);
                            }
                        },
                        error -> handleServiceError(activity, error, callback, params[0], _this)) {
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

                        SetNotificationsReadBody body = new SetNotificationsReadBody();
                        body.setLanguage(LocaleHelper.getLanguage(activity));
                        body.setCodigo(codigo);
                        // Gson drops null fields by default, so a null codAvisoLectura is sent as
                        // 0 to keep the field in the body.
                        if (codAvisoLectura == null) {
                            body.setCodAvisoLectura(0L);
                        } else {
                            body.setCodAvisoLectura(codAvisoLectura);
                        }
                        body.setCodTipoAviso(codTipoAviso);

                        String jsonString = new Gson().toJson(body);
                        params[0] = jsonString;

                        return jsonString == null ? null : jsonString.getBytes(StandardCharsets.UTF_8);
                    }
                };
                byteRequest.setShouldCache(false);
                byteRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0F));
                AppApplication.getInstance().addToRequestQueue(byteRequest);
            }
        }.run();
    }
}
