// Stand-in for the app's backend (not the real one): one incoming request as a handler sees it:
// method, headers, query, the JSON body, and the teacher the Authorization token belongs to.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class Request {
    private final BackendStub stub;
    private final HttpExchange exchange;
    private final String path;
    private final String text;
    private JsonElement json;
    Long teacher;

    Request(BackendStub stub, HttpExchange exchange, String path) throws IOException {
        this.stub = stub;
        this.exchange = exchange;
        this.path = path;
        this.text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    public BackendStub stub() { return stub; }

    /** The registry key, e.g. "devices/register-device". */
    public String path() { return path; }

    public String method() { return exchange.getRequestMethod(); }

    public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

    /** A query-string parameter, decoded, or null. */
    public String query(String name) {
        String q = exchange.getRequestURI().getRawQuery();
        if (q == null) return null;
        for (String pair : q.split("&")) {
            String[] kv = pair.split("=", 2);
            if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name))
                return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
        }
        return null;
    }

    public String text() { return text; }

    /** The body parsed as JSON (JsonNull when empty); HTTP 400 when it is not JSON. */
    public JsonElement json() {
        if (json == null) {
            try {
                json = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw HttpError.status(400, "Corpo non JSON");
            }
        }
        return json;
    }

    /** The body as a JSON object (empty when there is none); HTTP 400 for any other JSON. */
    public JsonObject body() {
        JsonElement j = json();
        if (j.isJsonNull()) return new JsonObject();
        if (!j.isJsonObject()) throw HttpError.status(400, "Agardábase un obxecto JSON");
        return j.getAsJsonObject();
    }

    public String str(String key) { return BackendStub.str(body(), key); }

    public Long lng(String key) { return BackendStub.lng(body(), key); }

    public Integer integer(String key) { Long v = lng(key); return v == null ? null : v.intValue(); }

    /** codPersoa of the token's teacher on authenticated paths; null on open ones. */
    public Long teacher() { return teacher; }

    /** The token's teacher record from the data. */
    public JsonObject teacherData() { return teacher == null ? null : stub.teacher(teacher); }

    public void requireMethod(String method) {
        if (!method.equalsIgnoreCase(method())) throw HttpError.status(405, "Método non permitido: " + method());
    }

    /** Refuses (2xx error) when the body names another teacher than the token's. */
    public void checkTeacher(Long codProfesor) {
        if (codProfesor != null && teacher != null && !codProfesor.equals(teacher))
            throw HttpError.refuse(403, "Non ten permiso para consultar outro docente");
    }

    /** Paths the app calls with a Basic Authorization header instead of the user token. */
    public void requireBasic() {
        String auth = header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) throw HttpError.status(401, "Falta a autenticación");
    }
}
