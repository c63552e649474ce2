/*
 * Exchanges a refresh token for a ValidateTokenResponseDTO with one JSON POST on the shared Volley
 * queue. Unlike the other services it does not extend BaseService. It sends no default headers and
 * hands network errors straight to the callback instead of passing them through
 * handleServiceError.
 */
package gal.xunta.profesorado.services;

import android.provider.Settings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.services.model.ValidateTokenRequestDTO;
import gal.xunta.profesorado.services.model.ValidateTokenResponseDTO;
import gal.xunta.profesorado.utils.LocaleHelper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TokenService {

    private static TokenService mInstance;

    /**
     * Lazily created shared instance; synchronized so that concurrent first calls build only one.
     */
    public static synchronized TokenService getInstance() {
        if (mInstance == null) {
            mInstance = new TokenService();
        }
        return mInstance;
    }

    /**
     * onSuccess receives the reply parsed as a ValidateTokenResponseDTO, and onFailed the raw
     * VolleyError with an empty body string.
     */
    public void validateTokenUser(final Long codPersoa, final String tokenRefresh, final Long creationDateTokenRefresh, final IResponse response) {
        StringRequest requestValidateUser = new StringRequest(Request.Method.POST, "https://xadews.edu.xunta.gal/xadews/AbalarMobil/refresh-tokenAuth-profesor",
                resp -> response.onSuccess(new Gson().fromJson(resp, ValidateTokenResponseDTO.class)),
                error -> response.onFailed(error, "")) {
            @Override
            public Map<String, String> getHeaders() {
                // An empty map, so none of the headers that getDefaultHeaders supplies to the
                // other services are sent with this request.
                return new HashMap<>();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                String idDispositivo = Settings.Secure.getString (AppApplication.getContext().getContentResolver(),Settings.Secure.ANDROID_ID);

                ValidateTokenRequestDTO validateTokenRequestDTO = new ValidateTokenRequestDTO();
                validateTokenRequestDTO.setToken(tokenRefresh);
                validateTokenRequestDTO.setCodPersoa(codPersoa);
                validateTokenRequestDTO.setIdDispositivo(idDispositivo);
                validateTokenRequestDTO.setCreationDateTokenRefresh(creationDateTokenRefresh);
                // The language comes from the application context, since no activity is passed in.
                validateTokenRequestDTO.setLanguage(LocaleHelper.getLanguage(AppApplication.getContext()));

                GsonBuilder gsonBuilder = new GsonBuilder();
                Gson gson = gsonBuilder.disableHtmlEscaping().create();
                String bodyRequest = gson.toJson(validateTokenRequestDTO);

                return bodyRequest.getBytes(StandardCharsets.UTF_8);
            }
        };
        requestValidateUser.setShouldCache(false);
        // One retry, with its timeout doubled by the 1.0 backoff multiplier.
        requestValidateUser.setRetryPolicy(new DefaultRetryPolicy(Constants.TIME_OUT_INTERVAL, 1, 1.0F));
        AppApplication.getInstance().addToRequestQueue(requestValidateUser);
    }
}
