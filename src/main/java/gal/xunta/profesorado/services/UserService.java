/*
 * Sends the teacher account requests over Volley: login, profile lookup, push device registration
 * and a server status check. Each public method builds a StringRequest whose JSON body is made in
 * getBody, queues it on the application's shared queue and returns at once. Results arrive later
 * through the IResponse callback. Only the profile lookup sends the stored token and routes HTTP
 * errors through handleServiceError, so only it can refresh an expired token and resend itself.
 */
package gal.xunta.profesorado.services;

import android.app.Activity;
import android.provider.Settings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.model.PushRegisterBody;
import gal.xunta.profesorado.activity.model.UserData;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.services.base.BaseService;
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.ServerStatus;
import gal.xunta.profesorado.services.model.TeacherInfoBody;
import gal.xunta.profesorado.services.model.TeacherInfoResponse;
import gal.xunta.profesorado.services.model.user.UserBody;
import gal.xunta.profesorado.utils.LocaleHelper;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class UserService.
 */
public class UserService extends BaseService {

    /**
     * The m instance
     */
    private static UserService mInstance;

    /**
     * Lazily creates the one shared instance; synchronized so that concurrent first calls cannot
     * create two.
     */
    public static synchronized UserService getInstance() {
        if (mInstance == null) {
            mInstance = new UserService();
        }
        return mInstance;
    }

    /**
     * Post de login.
     *
     * @param user
     * @param password
     * @param iResponse
     */
    public void teacherLogin(String user, String password, final IResponse iResponse) {

        // The whole reply is parsed as UserData. Any network or HTTP error goes straight to
        // onFailed with an empty message and no token refresh.
        StringRequest request = new StringRequest(Request.Method.POST, "https://xadews.edu.xunta.gal/xadews/AbalarMobil/login-teacher-request",
                response -> iResponse.onSuccess(new Gson().fromJson(response, UserData.class)), volleyError -> iResponse.onFailed(volleyError, "")) {

            // An empty map, so login sends no Authorization or VersionApp header.
            @Override
            public Map<String, String> getHeaders() {
                return new HashMap<>();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            // Volley calls getBody when it sends the request, so the device id and language are
            // read at that point, not when teacherLogin is called.
            @Override
            public byte[] getBody() {
                String idDispositivo = Settings.Secure.getString(AppApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

                UserBody userBody = new UserBody();
                userBody.setCanal("Android");
                userBody.setLanguage(LocaleHelper.getLanguage(AppApplication.getContext()));
                // Same literal as BaseService's VersionApp header; change both together.
                userBody.setVersion("1.8.0");
                userBody.setIdDispositivo(idDispositivo);
                userBody.setUsuarioEdu(user);
                userBody.setPassword(password);

                // HTML escaping is off, so characters like < > & in the password are written
                // literally rather than as unicode escapes.
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();

                return gson.toJson(userBody).getBytes(StandardCharsets.UTF_8);
            }
        };


        // Turning caching off makes every call reach the server. The policy allows one retry after
        // the first attempt, with its timeout grown by the default backoff multiplier. The other
        // requests here use the same setup.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(
                Constants.TIME_OUT_INTERVAL,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * The request lives inside a Runnable that runs at once on the caller's thread. Inside the
     * error lambda, this means that anonymous Runnable, so handleServiceError receives it. After a
     * token refresh it runs the Runnable again, which builds a fresh request.
     */
    public void getProfileInfo(Activity activity, TeacherInfoBody teacherInfoBody, final IResponse callback) {
        new Runnable() {
            @Override
            public void run() {
                StringRequest request = new StringRequest(Request.Method.POST, "https://xadews.edu.xunta.gal/xadews/AbalarMobil/consultar-informacion-docente",
                        response -> {
                            try {
                                // getOkErrorResponse reports an error body and returns, and throws
                                // otherwise, so the catch is the normal success path. A parse
                                // failure also lands there.
                                getOkErrorResponse(response, callback);
                            } catch (Exception e) {
                                callback.onSuccess(new Gson().fromJson(response, TeacherInfoResponse.class));
                            }
                        }, volleyError -> handleServiceError(activity, volleyError, callback, "", this)) {
                    @Override
                    public Map<String, String> getHeaders() {
                        // Read at send time, so a rerun after a refresh carries the new token.
                        return getDefaultHeaders();
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json; charset=utf-8";
                    }

                    @Override
                    public byte[] getBody() {
                        return new Gson().toJson(teacherInfoBody).getBytes(StandardCharsets.UTF_8);
                    }
                };


                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(
                        Constants.TIME_OUT_INTERVAL,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppApplication.getInstance().addToRequestQueue(request);
            }
        }.run();
    }

    /**
     * A non-null error field sends the OKFailResponse itself to onFailed. A reply without one, or
     * one Gson cannot read, throws, and getProfileInfo treats that as success.
     */
    private void getOkErrorResponse(String response, IResponse iResponse) throws Exception {
        OKFailResponse okFailResponse = new Gson().fromJson(response, OKFailResponse.class);
        if (okFailResponse.getError() != null) {
            iResponse.onFailed(okFailResponse, "");
        } else {
            throw new Exception();
        }
    }

    public void pushRegisterDevice(String regId, final IResponse iResponse) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://xadews.edu.xunta.gal/xadews/AbalarMobil/devices/register-device",
                response -> iResponse.onSuccess(new Gson().fromJson(response, UserData.class)), volleyError -> iResponse.onFailed(volleyError, "")) {

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                PushRegisterBody bodyRegister = new PushRegisterBody();
                bodyRegister.setCodigoApp(3);
                bodyRegister.setDeviceId(Settings.Secure.getString(AppApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                bodyRegister.setPlatform("Android");
                bodyRegister.setPushToken(regId);
                // Read at send time from stored user data, which must be saved by then.
                bodyRegister.setUserId(PreferenceUtils.getUserData().getCodPersoa());
                return new Gson().toJson(bodyRegister).getBytes(StandardCharsets.UTF_8);
            }
        };

        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(
                Constants.TIME_OUT_INTERVAL,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Get server status.
     *
     * @param iResponse
     */
    public void checkServerStatus(final IResponse iResponse) {

        // A body that fails Utils.isJSONValid is reported with a new, empty VolleyError, so there
        // is no network response to inspect.
        StringRequest request = new StringRequest(Request.Method.GET, "https://xadews.edu.xunta.gal/xadews/AbalarMobil/get-serverinfo", response -> {
            if (Utils.isJSONValid(response)) {
                parseServerStatusResponse(response, iResponse);
            } else {
                iResponse.onFailed(new VolleyError(), "");
            }

        }, volleyError -> iResponse.onFailed(volleyError, "")) {
            @Override
            public Map<String, String> getHeaders() {
                // Uses Basic auth from BaseService instead of the user token; nothing here reads
                // stored user data.
                return getBasicAuthHeaders("YOUR_PROJECT_ID");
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

        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(
                Constants.TIME_OUT_INTERVAL,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppApplication.getInstance().addToRequestQueue(request);
    }


    /**
     * The TypeToken keeps List<ServerStatus> for Gson at runtime. Any parse failure calls onFailed
     * with a null error object, so callers cannot assume the error is a VolleyError.
     */
    private void parseServerStatusResponse(String response, IResponse iResponse) {
        try {
            Type type = new TypeToken<List<ServerStatus>>() {
            }.getType();
            iResponse.onSuccess(new Gson().fromJson(response, type));
        } catch (Exception e) {
            iResponse.onFailed(null, "");
        }
    }
}
