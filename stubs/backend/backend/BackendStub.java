// Stand-in for the app's backend (not the real one): an HTTP server on 127.0.0.1 (ephemeral port)
// that answers the app's JSON paths from seed data (stubs/backend/seed/*.json) and keeps what the
// app changes for the rest of the run. Paths are matched by what follows "/AbalarMobil/" on any
// host; each module registers its own (see MODULES). It also issues and checks the user tokens.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.ToIntFunction;

public class BackendStub {
    /** Every module's paths: add one line per module (modules keep no state; their data lives in data(file)). */
    static final List<Api> MODULES = List.of(
            new CoreApi(),
            new AttendanceApi(),
            new NotificationsApi(),
            new TutoringApi(),
            new ReportApi(),
            new BookingApi(),
            new ChatApi(),
            new FaultsApi());

    public static final ZoneId ZONE = ZoneId.of("Europe/Madrid");
    public static final String DATE = "dd/MM/yyyy";
    public static final String DATE_TIME = "dd/MM/yyyy HH:mm";
    private static final String MARK = "/AbalarMobil/";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(900_000);
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, ToIntFunction<Long>> pendingCounters = new LinkedHashMap<>();
    private final Map<String, Session> byToken = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    private final Map<String, JsonObject> data;
    private Clock clock = Clock.system(ZONE);
    private HttpServer server;
    private ExecutorService executor;

    /** One login: its latest auth token and its refresh token (refresh token and creation date stay for the whole login). */
    public static final class Session {
        public final long codPersoa;
        public final long creationDateTokenRefresh;
        public final String idDispositivo;
        public String token;
        public String tokenRefresh;
        public long expiresAt;

        Session(long codPersoa, long created, String idDispositivo) {
            this.codPersoa = codPersoa;
            this.creationDateTokenRefresh = created;
            this.idDispositivo = idDispositivo;
        }
    }

    public BackendStub() {
        this(Seed.defaultDir());
    }

    public BackendStub(Path seedDir) {
        data = Seed.load(seedDir, LocalDate.now(clock));
        for (Api module : MODULES) module.register(this);
    }

    // ---- lifecycle -------------------------------------------------------------------------

    /** Starts on 127.0.0.1 with an ephemeral port and returns the port. */
    public synchronized int start() throws IOException {
        if (server != null) return port();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
        return port();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("BackendStub not started");
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT": the scheme and host the app's URLs are rewritten to. */
    public String url() { return "http://127.0.0.1:" + port(); }

    // ---- registry (used by the Api modules) ---------------------------------------------------

    /** A path that needs the user token in Authorization (HTTP 401 unknown, 406 {"error":{"code":498}} expired). */
    public void route(String path, Handler h) {
        routes.put(path, req -> {
            req.teacher = authenticate(req);
            return h.handle(req);
        });
    }

    /** A path open without the user token (login, refresh, device registration, Basic-auth paths). */
    public void openRoute(String path, Handler h) { routes.put(path, h); }

    /** A counter in consultar-info-pendente (PendingProfileNotifications field) for a teacher's codPersoa. */
    public void pendingCounter(String field, ToIntFunction<Long> counter) { pendingCounters.put(field, counter); }

    Map<String, ToIntFunction<Long>> pendingCounters() { return pendingCounters; }

    // ---- data ------------------------------------------------------------------------------

    /** The live data of one seed file ("core" for core.json); changes stay for the run. */
    public synchronized JsonObject data(String file) {
        return data.computeIfAbsent(file, k -> new JsonObject());
    }

    public JsonObject core() { return data("core"); }

    /** data(file)[key] as an array, created empty when missing. */
    public synchronized JsonArray list(String file, String key) {
        JsonObject o = data(file);
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** The teacher record (core.json "profesores") with this codPersoa, or null. */
    public synchronized JsonObject teacher(long codPersoa) {
        for (JsonElement t : list("core", "profesores"))
            if (codPersoa == t.getAsJsonObject().get("codPersoa").getAsLong()) return t.getAsJsonObject();
        return null;
    }

    /** A fresh code for a new record. */
    public long nextId() { return ids.incrementAndGet(); }

    // ---- time ------------------------------------------------------------------------------

    public synchronized LocalDateTime now() { return LocalDateTime.now(clock); }

    public LocalDate today() { return now().toLocalDate(); }

    public synchronized long nowMillis() { return clock.millis(); }

    /** Fixes the stub's clock (Europe/Madrid wall time), e.g. inside a timetable slot. Seed dates stay as loaded. */
    public synchronized void setNow(LocalDateTime t) { clock = Clock.fixed(t.atZone(ZONE).toInstant(), ZONE); }

    public synchronized void setClock(Clock c) { clock = c.withZone(ZONE); }

    public static String date(LocalDate d) { return d.format(DateTimeFormatter.ofPattern(DATE)); }

    public static String dateTime(LocalDateTime t) { return t.format(DateTimeFormatter.ofPattern(DATE_TIME)); }

    // ---- test controls ---------------------------------------------------------------------

    /** Every current token answers HTTP 406 {"error":{"code":498}} from now on; refresh tokens stay valid. */
    public synchronized void expireTokens() {
        tokenExpiry.replaceAll((token, at) -> 0L);
    }

    /** Forgets every login: refresh tokens answer HTTP 401 from now on and every token is expired. */
    public synchronized void endLogins() {
        byRefresh.clear();
        expireTokens();
    }

    /** Adds an active server status message (get-serverinfo); tipo 1 info, 2 warning, 3 error. Returns its code. */
    public synchronized long addStatusMessage(int tipo, String titulo, String descricion) {
        JsonObject m = new JsonObject();
        long code = nextId();
        m.addProperty("codigoMensaxe", code);
        m.addProperty("tipoMensaxe", tipo);
        m.addProperty("tituloMensaxe", titulo);
        m.addProperty("descricionMensaxe", descricion);
        m.addProperty("dataInicioValidez", dateTime(now()));
        m.addProperty("estado", 1);
        list("core", "mensaxesEstado").add(m);
        return code;
    }

    public synchronized void clearStatusMessages() { core().add("mensaxesEstado", new JsonArray()); }

    /** The app version the login and VersionApp header must reach (else HTTP 406 with the version error). */
    public synchronized void setMinVersion(String v) { core().getAsJsonObject("app").addProperty("minVersion", v); }

    /** Errors received on rexistrar-erro (copies, oldest first). */
    public synchronized List<JsonObject> loggedErrors() { return copies(list("core", "erros")); }

    /** Devices received on devices/register-device (copies). */
    public synchronized List<JsonObject> devices() { return copies(list("core", "dispositivos")); }

    /** Registry keys of every request received, in order (unknown paths included). */
    public synchronized List<String> calls() { return new ArrayList<>(calls); }

    private List<JsonObject> copies(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.deepCopy().getAsJsonObject()));
        return out;
    }

    // ---- tokens ----------------------------------------------------------------------------

    synchronized Session openSession(long codPersoa, String idDispositivo) {
        Session s = new Session(codPersoa, nowMillis(), idDispositivo);
        s.tokenRefresh = randomToken();
        byRefresh.put(s.tokenRefresh, s);
        renew(s);
        return s;
    }

    /** A new auth token for a valid refresh token of this teacher; HTTP 401 otherwise. */
    synchronized Session refresh(Long codPersoa, String tokenRefresh, Long created, String idDispositivo) {
        Session s = tokenRefresh == null ? null : byRefresh.get(tokenRefresh);
        if (s == null || codPersoa == null || s.codPersoa != codPersoa
                || (created != null && created != s.creationDateTokenRefresh)
                || (idDispositivo != null && s.idDispositivo != null && !idDispositivo.equals(s.idDispositivo)))
            throw HttpError.status(401, "Token de refresco non válido");
        renew(s);
        return s;
    }

    /**
     * A new auth token. Earlier ones stay valid until their own expiry, so calls the app sent
     * meanwhile (and their concurrent refreshes) still pass.
     */
    private void renew(Session s) {
        s.token = randomToken();
        long minutes = core().getAsJsonObject("app").get("tokenMinutes").getAsLong();
        s.expiresAt = nowMillis() + minutes * 60_000;
        byToken.put(s.token, s);
        tokenExpiry.put(s.token, s.expiresAt);
    }

    private String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private Long authenticate(Request req) {
        checkVersion(req.header("VersionApp"));
        String token = req.header("Authorization");
        Session s = token == null ? null : byToken.get(token.trim());
        if (s == null) throw HttpError.status(401, "Token non válido");
        if (nowMillis() >= tokenExpiry.get(token.trim())) {
            JsonObject err = new JsonObject();
            err.addProperty("code", 498);
            err.addProperty("message", "Token caducado");
            JsonObject body = new JsonObject();
            body.add("error", err);
            throw new HttpError(406, body);
        }
        return s.codPersoa;
    }

    /** HTTP 406 {"error":{"version","message","url"}} when the app's version is under the minimum. */
    void checkVersion(String version) {
        if (version == null || version.isBlank()) return;
        JsonObject app = core().getAsJsonObject("app");
        String min = app.get("minVersion").getAsString();
        if (compareVersions(version, min) >= 0) return;
        JsonObject err = new JsonObject();
        err.addProperty("version", min);
        err.addProperty("message", app.get("versionMessage").getAsString());
        err.addProperty("url", app.get("storeUrl").getAsString());
        JsonObject body = new JsonObject();
        body.add("error", err);
        throw new HttpError(406, body);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingInt(x[i]) : 0, q = i < y.length ? leadingInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int leadingInt(String s) {
        String d = s.replaceAll("^(\\d*).*$", "$1");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    // ---- JSON helpers ----------------------------------------------------------------------

    /** {"error":{"code":code,"message":message}} */
    public static JsonObject refusal(int code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", err);
        return body;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static Long lng(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            throw HttpError.status(400, "Valor numérico non válido en " + key);
        }
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    public Gson gson() { return gson; }

    // ---- HTTP ------------------------------------------------------------------------------

    private void dispatch(HttpExchange ex) {
        int status;
        Object out;
        try {
            String p = ex.getRequestURI().getPath();
            int i = p.indexOf(MARK);
            String key = i < 0 ? p : p.substring(i + MARK.length()).replaceAll("/+$", "");
            synchronized (this) {
                calls.add(key);
                try {
                    Handler h = i < 0 ? null : routes.get(key);
                    if (h == null) throw HttpError.status(404, "Ruta descoñecida: " + p);
                    out = h.handle(new Request(this, ex, key));
                    status = 200;
                } catch (HttpError e) {
                    status = e.status;
                    out = e.body;
                } catch (Exception e) {
                    e.printStackTrace();
                    status = 500;
                    out = refusal(500, String.valueOf(e));
                }
            }
            byte[] bytes = (out == null ? "{}" : out instanceof String ? (String) out : gson.toJson(out)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }
}
