// Stand-in for the app's backend (not the real one): the start and account paths (login, token
// refresh, profile, device, server status, subscriptions, pending counts, the session going on now,
// error log), answered from core.json and the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Iterator;

import static backend.BackendStub.lng;
import static backend.BackendStub.str;

public class CoreApi implements Api {
    private static final String[] PENDING = {"numTitoriasPendentes", "numMensaxesPendentes", "numFaltasPendentes", "numAvisosPendentes"};

    @Override
    public void register(BackendStub s) {
        s.openRoute("login-teacher-request", req -> login(s, req));
        s.openRoute("refresh-tokenAuth-profesor", req -> refresh(s, req));
        s.openRoute("devices/register-device", req -> registerDevice(s, req));
        s.openRoute("get-serverinfo", req -> serverInfo(s, req));
        s.openRoute("rexistrar-erro", req -> logError(s, req));
        s.route("consultar-informacion-docente", req -> teacherInfo(s, req));
        s.route("consultar-suscricion-docente", req -> subscriptions(s, req));
        s.route("engadir-suscricion-docente", req -> addSubscription(s, req));
        s.route("eliminar-suscricion-docente", req -> deleteSubscription(s, req));
        s.route("consultar-info-pendente", req -> pending(s, req));
        s.route("listar-alumnos-faltas-sesion", req -> sessionStudents(s, req));
        // Zero until a module replaces a counter with one computed from its data.
        for (String field : PENDING) s.pendingCounter(field, cod -> 0);
    }

    // ---- account ----------------------------------------------------------------------------

    private Object login(BackendStub s, Request req) {
        req.requireMethod("POST");
        s.checkVersion(req.str("version"));
        String user = req.str("usuarioEdu"), password = req.str("password");
        JsonObject teacher = null;
        for (JsonElement t : s.list("core", "profesores"))
            if (user != null && user.trim().equals(str(t.getAsJsonObject(), "usuarioEdu"))) teacher = t.getAsJsonObject();
        if (teacher == null || password == null || !password.equals(str(teacher, "password")))
            throw HttpError.status(401, "Usuario ou contrasinal incorrectos");
        if (BackendStub.bool(teacher, "bloqueado")) throw HttpError.status(403, "Usuario bloqueado");
        BackendStub.Session session = s.openSession(lng(teacher, "codPersoa"), req.str("idDispositivo"));
        JsonObject out = new JsonObject();
        out.addProperty("token", session.token);
        out.addProperty("tokenRefresh", session.tokenRefresh);
        out.addProperty("creationDateTokenRefresh", session.creationDateTokenRefresh);
        out.addProperty("expired_date", session.expiresAt);
        out.addProperty("codPersoa", session.codPersoa);
        return out;
    }

    private Object refresh(BackendStub s, Request req) {
        req.requireMethod("POST");
        BackendStub.Session session = s.refresh(req.lng("codPersoa"), req.str("token"),
                req.lng("creationDateTokenRefresh"), req.str("idDispositivo"));
        JsonObject out = new JsonObject();
        out.addProperty("tokenAuth", session.token);
        out.addProperty("tokenRefresh", session.tokenRefresh);
        out.addProperty("expired_date", session.expiresAt);
        return out;
    }

    private Object teacherInfo(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        JsonObject t = req.teacherData();
        Long onlyCentre = req.lng("codCentro");
        JsonArray centros = new JsonArray();
        for (JsonElement c : s.list("core", "centros")) {
            long cod = lng(c.getAsJsonObject(), "codCentro");
            if (contains(t.getAsJsonArray("centros"), cod) && (onlyCentre == null || onlyCentre == cod))
                centros.add(c.deepCopy());
        }
        if (onlyCentre != null && centros.isEmpty()) throw HttpError.refuse(404, "O docente non pertence ao centro " + onlyCentre);
        JsonObject out = new JsonObject();
        out.addProperty("codPersoa", lng(t, "codPersoa"));
        for (String k : new String[]{"nome", "apelido1", "apelido2", "mail"}) out.add(k, t.get(k));
        out.add("centros", centros);
        return out;
    }

    private Object registerDevice(BackendStub s, Request req) {
        req.requireMethod("POST");
        JsonObject b = req.body();
        Long user = lng(b, "userId");
        if (user == null || s.teacher(user) == null) throw HttpError.refuse(404, "Usuario descoñecido");
        if (str(b, "deviceId") == null) throw HttpError.refuse(400, "Falta o identificador do dispositivo");
        JsonArray devices = s.list("core", "dispositivos");
        for (Iterator<JsonElement> it = devices.iterator(); it.hasNext(); )
            if (b.get("deviceId").getAsString().equals(str(it.next().getAsJsonObject(), "deviceId"))) it.remove();
        JsonObject device = b.deepCopy();
        device.addProperty("dataRexistro", BackendStub.dateTime(s.now()));
        devices.add(device);
        JsonObject out = new JsonObject();
        out.addProperty("codPersoa", user);
        out.add("pushToken", b.get("pushToken"));
        return out;
    }

    // ---- server status and error log (Basic auth, no user token) ------------------------------

    private Object serverInfo(BackendStub s, Request req) {
        req.requireMethod("GET");
        req.requireBasic();
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("core", "mensaxesEstado")) {
            JsonObject m = e.getAsJsonObject();
            Long estado = lng(m, "estado");
            LocalDateTime from = parseDateTime(str(m, "dataInicioValidez"));
            if ((estado == null || estado == 1) && (from == null || !from.isAfter(s.now()))) out.add(m.deepCopy());
        }
        return out;
    }

    private Object logError(BackendStub s, Request req) {
        req.requireMethod("POST");
        req.requireBasic();
        JsonObject b = req.body();
        if (str(b, "description") == null) throw HttpError.refuse(400, "Falta a descrición do erro");
        JsonObject error = b.deepCopy();
        error.addProperty("codErro", s.nextId());
        error.addProperty("dataRexistro", BackendStub.dateTime(s.now()));
        s.list("core", "erros").add(error);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("codErro", lng(error, "codErro"));
        return out;
    }

    // ---- subscriptions ------------------------------------------------------------------------

    private Object subscriptions(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        JsonArray out = new JsonArray();
        for (JsonElement e : subs(req)) {
            JsonObject sub = e.getAsJsonObject().deepCopy();
            sub.addProperty("codProfesor", req.teacher());
            out.add(sub);
        }
        return out;
    }

    /** Sets the module's channel (one subscription per module type; code 0 = no notifications). */
    private Object addSubscription(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        Integer type = req.integer("codTipoSuscricion"), channel = req.integer("codComunicacionSuscricion");
        if (type == null || !knownModule(s, type)) throw HttpError.refuse(400, "Tipo de subscrición descoñecido: " + type);
        if (channel == null || channel < 0 || channel > 5) throw HttpError.refuse(400, "Canle de comunicación non válida: " + channel);
        JsonObject sub = null;
        for (JsonElement e : subs(req))
            if (type.equals(BackendStub.lng(e.getAsJsonObject(), "codTipoSuscricion").intValue())) sub = e.getAsJsonObject();
        if (sub == null) {
            sub = new JsonObject();
            sub.addProperty("codSuscricion", s.nextId());
            sub.addProperty("codTipoSuscricion", type);
            subs(req).add(sub);
        }
        sub.addProperty("codComunicacionSuscricion", channel);
        JsonObject out = sub.deepCopy();
        out.addProperty("codProfesor", req.teacher());
        return out;
    }

    /** Removes the module's subscription (channel 0 or absent: whatever its channel). */
    private Object deleteSubscription(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        Integer type = req.integer("codTipoSuscricion"), channel = req.integer("codComunicacionSuscricion");
        boolean removed = false;
        for (Iterator<JsonElement> it = subs(req).iterator(); it.hasNext(); ) {
            JsonObject sub = it.next().getAsJsonObject();
            if (type != null && type.equals(lng(sub, "codTipoSuscricion").intValue())
                    && (channel == null || channel == 0 || channel.equals(lng(sub, "codComunicacionSuscricion").intValue()))) {
                it.remove();
                removed = true;
            }
        }
        if (!removed) throw HttpError.refuse(404, "Non existe esa subscrición");
        JsonObject out = new JsonObject();
        out.addProperty("codTipoSuscricion", type);
        return out;
    }

    private static JsonArray subs(Request req) {
        JsonObject t = req.teacherData();
        if (!t.has("suscricions")) t.add("suscricions", new JsonArray());
        return t.getAsJsonArray("suscricions");
    }

    private static boolean knownModule(BackendStub s, int type) {
        for (JsonElement m : s.list("core", "modulos"))
            if (lng(m.getAsJsonObject(), "codTipoSuscricion") == type) return true;
        return false;
    }

    // ---- pending counts -------------------------------------------------------------------------

    private Object pending(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        JsonObject out = new JsonObject();
        s.pendingCounters().forEach((field, counter) -> out.addProperty(field, counter.applyAsInt(req.teacher())));
        return out;
    }

    // ---- the session going on now / a given session -------------------------------------------

    /**
     * No dataFalta: the teacher's slot going on now (stub clock), [] outside one. dataFalta
     * "dd/MM/yyyy HH:mm" (+ codCentro): the slot starting then on that weekday, [] when none; a
     * date the teacher may not mark is refused as AttendanceApi.checkMarkable says.
     */
    private Object sessionStudents(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        String when = req.str("dataFalta");
        LocalDateTime at = when == null ? s.now() : parseDateTime(when);
        if (at == null) throw HttpError.refuse(400, "Data non válida: " + when);
        if (when != null) AttendanceApi.checkMarkable(s, at.toLocalDate());
        JsonObject slot = when == null ? slotAt(req.teacherData(), at)
                : slotStarting(req.teacherData(), at, req.lng("codCentro"));
        return slot == null ? new JsonArray() : students(s, slot, at.toLocalDate());
    }

    /** The teacher's timetable slot (core.json profesores[].horario) going on at that time, or null. */
    public static JsonObject slotAt(JsonObject teacher, LocalDateTime at) {
        for (JsonElement e : teacher.getAsJsonArray("horario")) {
            JsonObject slot = e.getAsJsonObject();
            LocalTime from = LocalTime.parse(str(slot, "inicio")), to = LocalTime.parse(str(slot, "fin"));
            if (lng(slot, "codDia") == at.getDayOfWeek().getValue()
                    && !at.toLocalTime().isBefore(from) && at.toLocalTime().isBefore(to)) return slot;
        }
        return null;
    }

    public static JsonObject slotStarting(JsonObject teacher, LocalDateTime at, Long codCentro) {
        for (JsonElement e : teacher.getAsJsonArray("horario")) {
            JsonObject slot = e.getAsJsonObject();
            if (lng(slot, "codDia") == at.getDayOfWeek().getValue()
                    && LocalTime.parse(str(slot, "inicio")).equals(at.toLocalTime())
                    && (codCentro == null || codCentro.equals(lng(slot, "codCentro")))) return slot;
        }
        return null;
    }

    /** One FaultInsertionStudents entry per student of the slot's group, with the mark stored for that day. */
    public static JsonArray students(BackendStub s, JsonObject slot, LocalDate day) {
        JsonObject group = find(s.list("core", "grupos"), "codGrupo", lng(slot, "codGrupo"));
        JsonObject course = s.core().getAsJsonObject("curso");
        String date = BackendStub.date(day);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("core", "alumnos")) {
            JsonObject a = e.getAsJsonObject();
            if (!lng(a, "codGrupo").equals(lng(slot, "codGrupo"))) continue;
            JsonObject st = new JsonObject();
            st.addProperty("codAlumno", lng(a, "codAlumno"));
            st.addProperty("nomeAlumno", fullName(a));
            st.addProperty("dataFalta", date);
            st.add("nomeMateria", slot.get("nomeMateria"));
            st.add("nomeGrupo", group.get("nome"));
            st.add("codConvocatoria", course.get("codConvocatoria"));
            st.add("inicioSesion", slot.get("inicio"));
            st.add("finSesion", slot.get("fin"));
            st.add("codSesion", slot.get("codSesion"));
            st.add("codDia", slot.get("codDia"));
            st.add("codTipoMateria", slot.get("codTipoMateria"));
            st.add("codMateriaHorario", slot.get("codMateria"));
            st.add("codMateriaReal", slot.get("codMateria"));
            st.add("codGrupo", slot.get("codGrupo"));
            st.add("codCentro", slot.get("codCentro"));
            st.add("codHorario", course.get("codHorario"));
            String mark = mark(s, date, lng(slot, "codSesion"), lng(a, "codAlumno"));
            if (mark != null) {
                st.addProperty("codEstadoXustificacion", mark);
                st.addProperty("codTipoFalta", mark.substring(0, 1));
                st.addProperty("xustificada", mark.substring(1));
            }
            out.add(st);
        }
        return out;
    }

    /** The stored mark (AN, AS, PN, PS) of a student in a session on a day (core.json marcasSesion), or null. */
    public static String mark(BackendStub s, String date, long codSesion, long codAlumno) {
        for (JsonElement e : s.list("core", "marcasSesion")) {
            JsonObject m = e.getAsJsonObject();
            if (date.equals(str(m, "data")) && lng(m, "codSesion") == codSesion && lng(m, "codAlumno") == codAlumno)
                return str(m, "codEstadoXustificacion");
        }
        return null;
    }

    // ---- helpers ------------------------------------------------------------------------------

    public static String fullName(JsonObject person) {
        StringBuilder b = new StringBuilder(str(person, "nome"));
        for (String k : new String[]{"apelido1", "apelido2"}) if (str(person, k) != null) b.append(' ').append(str(person, k));
        return b.toString();
    }

    public static JsonObject find(JsonArray a, String key, Long value) {
        for (JsonElement e : a)
            if (value != null && value.equals(lng(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static boolean contains(JsonArray a, long v) {
        if (a != null) for (JsonElement e : a) if (e.getAsLong() == v) return true;
        return false;
    }

    /** "dd/MM/yyyy HH:mm" or "dd/MM/yyyy" (start of day); null when neither. */
    static LocalDateTime parseDateTime(String s) {
        if (s == null) return null;
        try {
            return LocalDateTime.parse(s.trim(), DateTimeFormatter.ofPattern(BackendStub.DATE_TIME));
        } catch (DateTimeParseException e) {
            try {
                return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(BackendStub.DATE)).atStartOfDay();
            } catch (DateTimeParseException e2) {
                return null;
            }
        }
    }
}
