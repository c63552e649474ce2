/*
 * Sends client error reports to the server through two endpoints. logError builds a record of the
 * user, device, app version and date, encrypts it with AES-128 under a key made by generateKey,
 * and posts it with a user-id header. Its reply is either plain JSON, which goes to onFailed, or
 * bytes that decryptHandleDataLog decodes with the same key. logErrorNew posts the same kind of
 * record as plain JSON under HTTP Basic credentials and reads a plain JSON reply. The singleton's
 * logKey ties the steps together: logError's body step sets it before encrypting, and the reply
 * step reads it back to decrypt.
 */
package gal.xunta.profesorado.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.services.model.LogErrorBody;
import gal.xunta.profesorado.services.model.LogErrorBodyContent;
import gal.xunta.profesorado.services.model.NewLogErrorBody;
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.StatusResponse;
import gal.xunta.profesorado.utils.AES128;
import gal.xunta.profesorado.utils.ByteRequest;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.SHA1;
import gal.xunta.profesorado.utils.UserInfo;
import gal.xunta.profesorado.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LogService {

    private Context context;
    /**
     * Null until logError first builds a body. After that it is rewritten on every logError call,
     * always with the same fixed inputs.
     */
    private byte[] logKey;
    private static LogService mInstance;

    private LogService(Context context) {
        this.context = context;
    }

    public static synchronized LogService getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LogService(context);
        }
        return mInstance;
    }

    /**
     * Returns the stored array itself, so changing the returned array changes the key used by
     * later encryption and decryption.
     */
    public byte[] getLogKey() {
        return logKey;
    }

    /**
     * Builds and queues an encrypted error report. The reply arrives as raw bytes through
     * ByteRequest, so this method checks the bytes itself before deciding how to read them.
     */
    public void logError(final String language, final String description, final IResponse callback) {
        ByteRequest stringReq = new ByteRequest(Request.Method.POST,
                "https://edu-services.example/xadews/AbalarMobil/devices/log-error",
                response -> {
                    try {
                        // Tries the reply as UTF-8 JSON first. Any body Gson reads without
                        // throwing goes to onFailed, even one without an error value.
                        String bodyString = new String(response, "UTF-8");
                        OKFailResponse body = new Gson().fromJson(bodyString, OKFailResponse.class);
                        callback.onFailed(body, "");
                    } catch (Exception ex) {
                        // A reply that cannot be read as JSON is treated as the encrypted answer
                        // and decrypted with logKey, which getBody set before the request was
                        // sent.
                        decryptHandleDataLog(response, callback);
                    }
                },
                error -> {
                    // Volley errors go straight to onFailed. This class does not extend
                    // BaseService, so there is no shared error handling.
                    callback.onFailed(error, "");
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The concatenation with an empty string turns codPersoa into its string form for
                // the header.
                headers.put("user-id", "" + PreferenceUtils.getUserData().getCodPersoa());
                return headers;
            }

            @Override
            public String getBodyContentType() {
                // The declared content type matches the encrypted bytes that getBody returns.
                return "application/json-aes; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                LogErrorBody logBody = new LogErrorBody();
                LogErrorBodyContent logBodyContent = new LogErrorBodyContent();
                logBody.setLanguage(language);

                Calendar cal = Calendar.getInstance();

                String appVersion = "sin datos";
                // If the package lookup fails, the empty catch leaves appVersion at its default
                // text.
                try {
                    PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    appVersion = pinfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                }

                String phone = "0";
                // Only a null phone is replaced by "0", so an empty phone is sent as an empty
                // string. logErrorNew replaces that case too.
                if (UserInfo.getSingleton().getPhone() != null) {
                    phone = UserInfo.getSingleton().getPhone();
                }

                // Calendar.MONTH counts from 0, so one is added.
                int month = cal.get(Calendar.MONTH) + 1;

                logBodyContent.setUserId(UserInfo.getSingleton().getUserID());
                logBodyContent.setMobile(phone);
                logBodyContent.setSo("android " + Build.VERSION.RELEASE);
                logBodyContent.setVersion(appVersion);
                logBodyContent.setModel((Build.BRAND + " " + Build.MODEL).toLowerCase());
                // The day is not padded but the month is. For example, day 5 with MONTH 2 gives
                // "5/03/" followed by the four-digit year.
                logBodyContent.setDate(cal.get(Calendar.DAY_OF_MONTH) + "/" + String.format("%02d", month) + "/" + cal.get(Calendar.YEAR));
                logBodyContent.setDescription(description);

                logBody.setLogError(logBodyContent);

                // Must run before the encryption below, because AES128EncryptWithKey reads the key
                // through getLogKey. It also leaves in place the key the reply handler later uses
                // to decrypt.
                generateKey("00001111", "");

                String logString = new Gson().toJson(logBody);
                byte[] logData = null;
                try {
                    // Java guarantees UTF-8 support, so the fallback to the platform default
                    // charset is not expected to run.
                    logData = logString.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    logData = logString.getBytes();
                }

                // The bytes on the wire are the AES-128 ciphertext of the JSON record, not the
                // JSON itself.
                return AES128.AES128EncryptWithKey(logData, getLogKey());
            }
        };
        // Reports are never cached, and each call sends a fresh request.
        stringReq.setShouldCache(false);
        // At most one retry, using Constants.TIME_OUT_INTERVAL milliseconds as the initial
        // timeout.
        stringReq.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
        AppApplication.getInstance().addToRequestQueue(stringReq);
    }

    /**
     * Plain-JSON version of logError. It neither generates nor uses logKey, and it authenticates
     * with a Basic header instead of user-id.
     */
    public void logErrorNew(final String language, final String description, final IResponse callback) {
        ByteRequest stringReq = new ByteRequest(Request.Method.POST,
                "https://edu-services.example/xadews/AbalarMobil/rexistrar-erro",
                response -> {
                    try {
                        String bodyString = new String(response, "UTF-8");
                        OKFailResponse body = new Gson().fromJson(bodyString, OKFailResponse.class);
                        // A set error value goes to onFailed. Otherwise the same text is parsed a
                        // second time as StatusResponse for onSuccess.
                        if (body.getError() != null) callback.onFailed(body, "");
                        else callback.onSuccess(new Gson().fromJson(bodyString, StatusResponse.class));
                    } catch (Exception ex) {
                        // Any failure while reading the reply, including an empty body that makes
                        // body null, ends in onSuccess(null). An unreadable reply therefore counts
                        // as success with no data.
                        callback.onSuccess(null);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onFailed(error, "");
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // The fixed user and password are joined with a colon, in the form Basic
                // authentication expects.
                String credentials = "YOUR_LOG_USER" + ":" + "YOUR_LOG_PASSWORD";
                // NO_WRAP keeps the encoded value on one line, as an HTTP header requires.
                // URL_SAFE uses the '-' and '_' alphabet in place of '+' and '/'.
                String auth = "Basic "
                        + new String(Base64.encode(credentials.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE));
                headers.put("Authorization", auth);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                NewLogErrorBody logBody = new NewLogErrorBody();
                logBody.setLanguage(language);

                Calendar cal = Calendar.getInstance();

                String appVersion = "sin datos";
                try {
                    PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    appVersion = pinfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                }

                String phone = "0";
                // Unlike logError, an empty phone is also replaced by "0".
                if (UserInfo.getSingleton().getPhone() != null && !UserInfo.getSingleton().getPhone().isEmpty()) {
                    phone = UserInfo.getSingleton().getPhone();
                }

                int month = cal.get(Calendar.MONTH) + 1;
                // Fields are set directly on NewLogErrorBody, with no nested content object as in
                // logError.
                logBody.setUserId(UserInfo.getSingleton().getUserID());
                logBody.setMobile(phone);
                logBody.setSo("android " + Build.VERSION.RELEASE);
                logBody.setVersion(appVersion);
                logBody.setModel((Build.BRAND + " " + Build.MODEL).toLowerCase());
                logBody.setDate(cal.get(Calendar.DAY_OF_MONTH) + "/" + String.format("%02d", month) + "/" + cal.get(Calendar.YEAR));
                logBody.setDescription(description);

                String logString = new Gson().toJson(logBody);
                byte[] logData = null;
                try {
                    logData = logString.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    logData = logString.getBytes();
                }

                // Sent unencrypted, which agrees with the plain application/json content type.
                return logData;
            }
        };
        stringReq.setShouldCache(false);
        stringReq.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0f));
        AppApplication.getInstance().addToRequestQueue(stringReq);
    }

    /**
     * Decrypts with whatever key logKey holds at that moment, set by the latest logError body, and
     * maps the resulting JSON onto StatusResponse for onSuccess.
     */
    private void decryptHandleDataLog(byte[] response, final IResponse callback) {
        JSONObject data = Utils.buildRespondJSON(response, getLogKey());

        // Converts the JSONObject back to text so Gson can map it onto StatusResponse.
        StatusResponse params = new Gson().fromJson(data.toString(), StatusResponse.class);

        callback.onSuccess(params);
    }

    // The log key is the first 16 bytes of the SHA-1 of both parts joined
    private void generateKey(String identificador, String observacions) {
        // The two parts are joined with no separator before hashing, so different splits of the
        // same joined text produce the same key.
        String xave = identificador + observacions;
        byte[] buffer;
        try {
            buffer = xave.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            buffer = xave.getBytes();
        }

        // A SHA-1 digest is 20 bytes long, so the 16-byte copy below always has enough source
        // bytes.
        byte[] sha1block = SHA1.SHA1Encrypt(buffer);
        byte[] key = new byte[16];

        // Sixteen bytes is the key length AES-128 requires. The last four digest bytes are
        // discarded.
        System.arraycopy(sha1block, 0, key, 0, 16);

        // Replaces the shared key on every call. Because logError always passes the same inputs,
        // the value stays the same.
        logKey = key;
    }
}
