/*
 * Provides shared helpers for the app's service classes: header maps for token or Basic
 * authentication, and an error handler that recovers from an expired token. handleServiceError
 * looks for a 406 reply whose JSON error code is 498. In that case it refreshes the token through
 * TokenService, saves the new tokens and reruns the failed request. Any other error goes to the
 * caller's onFailed.
 */
package gal.xunta.profesorado.services.base;

import android.app.Activity;
import android.util.Base64;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.model.UserData;
import gal.xunta.profesorado.services.TokenService;
import gal.xunta.profesorado.services.model.ValidateTokenResponseDTO;
import gal.xunta.profesorado.utils.LogoutManager;
import gal.xunta.profesorado.utils.PreferenceUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseService {

    /**
     * Built fresh on every call from stored user data, so a request rebuilt after refreshToken
     * sends the new token. The token is sent as-is, with no scheme prefix.
     */
    protected Map<String, String> getDefaultHeaders() {
        Map<String, String> tokenAndAppVersionHeaders = new HashMap<>();
        tokenAndAppVersionHeaders.put("Authorization", PreferenceUtils.getUserData().getToken());
        tokenAndAppVersionHeaders.put("VersionApp", "1.8.0");
        return tokenAndAppVersionHeaders;
    }

    protected Map<String, String> getBasicAuthHeaders(String key) {
        Map<String, String> params = new HashMap<>();
        // NO_WRAP keeps the Base64 on one line for the header; URL_SAFE writes - and _ in place of
        // + and /.
        String basicAuth = "Basic ".concat(new String(Base64.encode((key + ":" + "YOUR_PROJECT_SECRET").getBytes(), Base64.NO_WRAP | Base64.URL_SAFE)));
        params.put("Authorization", basicAuth);
        return params;
    }

    protected void handleServiceError(Activity activity, VolleyError error, IResponse iResponse, String token, Runnable nextRequest) {
        // With no network response, as on a timeout or lost connection, there is nothing to parse,
        // so this fails at once.
        if (error.networkResponse == null) {
            iResponse.onFailed(error, token);
            return;
        }

        try {
            String responseStr = new String(error.networkResponse.data, StandardCharsets.UTF_8);

            // Example: status 406 with error code 498 starts a refresh and returns. A 406 with
            // another code, any other status, or an unreadable body falls through to onFailed.
            if (error.networkResponse.statusCode == 406) {
                ErrorResponse response = new Gson().fromJson(responseStr, ErrorResponse.class);
                // 498: the auth token has expired and must be refreshed
                if (response != null && response.error != null && response.error.code == 498) {
                    refreshToken(activity, iResponse, token, nextRequest);
                    return;
                }
            }
        } catch (Exception e) {
            // not a known structured error
        }

        iResponse.onFailed(error, token);
    }

    /**
     * On success the new auth token, refresh token and expiry are saved before request runs again,
     * so its headers pick them up. On failure the user is logged out. Neither path calls the
     * original callback directly.
     */
    private void refreshToken(Activity activity, IResponse response, String message, Runnable request) {
        UserData userData = PreferenceUtils.getUserData();
        TokenService.getInstance().validateTokenUser(userData.getCodPersoa(), userData.getTokenRefresh(),
                userData.getCreationDateTokenRefresh(), new IResponse() {
                    @Override
                    public void onSuccess(Object result) {
                        ValidateTokenResponseDTO validateTokenResponseDTO = (ValidateTokenResponseDTO) result;
                        UserData localUserData = PreferenceUtils.getUserData();
                        localUserData.setToken(validateTokenResponseDTO.getTokenAuth());
                        localUserData.setTokenRefresh(validateTokenResponseDTO.getTokenRefresh());
                        localUserData.setExpired_date(validateTokenResponseDTO.getExpiredDate());
                        PreferenceUtils.saveUserData(localUserData);
                        request.run();
                    }

                    @Override
                    public void onFailed(Object error, String message) {
                        //there is an error in the token refresh so we have to log out the user
                        LogoutManager.getInstance().logout(activity, LogoutManager.LogoutReason.REFRESH_TOKEN_ERROR);
                    }
                });
    }

    /**
     * Gson target for an error body shaped as an error object that holds a code and a message.
     */
    protected static class ErrorResponse {
        public Error error;

        public static class Error {
            public int code;
            public String message;
        }
    }


}
