package gal.xunta.profesorado.activity;

/**
 * Callback through which every service answers: the parsed result, or the failure (a VolleyError
 * or an error body) with a message or token.
 */
public interface IResponse {
    void onSuccess(Object response);

    void onFailed(Object response, String message);
}
