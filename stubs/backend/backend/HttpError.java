// Stand-in for the app's backend (not the real one): a handler throws this to answer with a given
// HTTP status and JSON body (refuse() gives the app's 2xx {"error":{"code","message"}} refusal).
package backend;

import com.google.gson.JsonElement;

public class HttpError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public final int status;
    public final transient JsonElement body;

    public HttpError(int status, JsonElement body) {
        super("HTTP " + status + " " + body);
        this.status = status;
        this.body = body;
    }

    /** HTTP status with {"error":{"code":status,"message":message}}. */
    public static HttpError status(int status, String message) {
        return new HttpError(status, BackendStub.refusal(status, message));
    }

    /** HTTP 200 with {"error":{"code":code,"message":message}}: how the app's services expect a refused action. */
    public static HttpError refuse(int code, String message) {
        return new HttpError(200, BackendStub.refusal(code, message));
    }
}
