/*
 * Volley request that delivers the response body as raw bytes, with no text or JSON parsing.
 * Errors go to the error listener handed to the superclass.
 */
package gal.xunta.profesorado.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Volley request whose response is the raw body bytes.
 */
public class ByteRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> listener;

    public ByteRequest(int method, String url, Response.Listener<byte[]> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The bytes pass on unchanged, with a cache entry built from the response headers.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        // The listener may be null, and the response is then dropped.
        if (listener != null) listener.onResponse(response);
    }
}
