// Stand-in for the app's backend (not the real one): the tutoring sessions (citas) that families
// ask the teacher for: list, confirm, reject with a motive and check, answered from tutoring.json.
// The pending ones (estado "E") feed numTitoriasPendentes of consultar-info-pendente.
// estado: "E" pending, "C" confirmed, "A" rejected (autorCancelacion "T" teacher, "R" responsible).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static backend.BackendStub.lng;
import static backend.BackendStub.str;

public class TutoringApi implements Api {

    @Override
    public void register(BackendStub s) {
        s.route("listar-citas", req -> list(s, req));
        s.route("confirmar-cita", req -> confirm(s, req));
        s.route("anular-cita", req -> cancel(s, req));
        s.route("consultar-cita", req -> check(s, req));
        s.pendingCounter("numTitoriasPendentes", cod -> {
            int pending = 0;
            for (JsonElement e : s.list("tutoring", "citas"))
                if (cod.equals(lng(e.getAsJsonObject(), "codPersoa")) && "E".equals(str(e.getAsJsonObject(), "estado"))) pending++;
            return pending;
        });
    }

    /**
     * The teacher's sessions, soonest first; obterTodasTitorias false leaves out past ones.
     * dt_indice_primeiro / dt_tamano_paxina page the list (paxinacionInversa: from the end).
     */
    private Object list(BackendStub s, Request req) {
        req.checkTeacher(req.lng("profesorId"));
        boolean all = BackendStub.bool(req.body(), "obterTodasTitorias");
        JsonArray mine = new JsonArray();
        s.list("tutoring", "citas").forEach(e -> {
            JsonObject c = e.getAsJsonObject();
            if (req.teacher().equals(lng(c, "codPersoa")) && (all || !past(s, c))) mine.add(c);
        });
        java.util.List<JsonObject> sorted = new java.util.ArrayList<>();
        mine.forEach(e -> sorted.add(e.getAsJsonObject()));
        sorted.sort(java.util.Comparator.comparing(c -> at(str(c, "dataTitoria"))));
        if (BackendStub.bool(req.body(), "paxinacionInversa")) java.util.Collections.reverse(sorted);
        Integer first = req.integer("dt_indice_primeiro"), size = req.integer("dt_tamano_paxina");
        int from = first == null ? 0 : Math.max(0, first), to = size == null ? sorted.size() : Math.min(sorted.size(), from + size);
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject row = sorted.get(i).deepCopy();
            String estado = str(row, "estado");
            boolean future = !past(s, row);
            row.addProperty("confirmable", future && "E".equals(estado));
            row.addProperty("editable", future && ("E".equals(estado) || "C".equals(estado)));
            row.addProperty("rownum", i + 1);
            row.addProperty("dtTotal", sorted.size());
            out.add(row);
        }
        return out;
    }

    private Object confirm(BackendStub s, Request req) {
        JsonObject cita = cita(s, req);
        if (!"E".equals(str(cita, "estado"))) throw HttpError.refuse(409, "A titoría non está pendente de confirmar");
        if (past(s, cita)) throw HttpError.refuse(409, "A titoría xa pasou");
        cita.addProperty("estado", "C");
        cita.addProperty("motivoConfirmacion", req.str("motivoConfirmacion"));
        return cita.deepCopy();
    }

    /** Rejects a pending or confirmed session; the motive is required. */
    private Object cancel(BackendStub s, Request req) {
        JsonObject cita = cita(s, req);
        String motive = req.str("motivoCancelacion");
        if (motive == null || motive.isBlank()) throw HttpError.refuse(400, "Falta o motivo do rexeitamento");
        if ("A".equals(str(cita, "estado"))) throw HttpError.refuse(409, "A titoría xa está rexeitada");
        if (past(s, cita)) throw HttpError.refuse(409, "A titoría xa pasou");
        cita.addProperty("estado", "A");
        cita.addProperty("motivoCancelacion", motive);
        cita.addProperty("autorCancelacion", "T");
        return cita.deepCopy();
    }

    /** The token's teacher's sessions still pending of confirmation. */
    private Object check(BackendStub s, Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("tutoring", "citas")) {
            JsonObject c = e.getAsJsonObject();
            if (req.teacher().equals(lng(c, "codPersoa")) && "E".equals(str(c, "estado"))) out.add(c.deepCopy());
        }
        return out;
    }

    /** The session named by citaId, when it is the token's teacher's (else a 2xx refusal). */
    private static JsonObject cita(BackendStub s, Request req) {
        Long id = req.lng("citaId");
        for (JsonElement e : s.list("tutoring", "citas")) {
            JsonObject c = e.getAsJsonObject();
            if (id != null && id.equals(lng(c, "codigo"))) {
                if (!req.teacher().equals(lng(c, "codPersoa"))) throw HttpError.refuse(403, "A titoría é doutro docente");
                return c;
            }
        }
        throw HttpError.refuse(404, "Titoría descoñecida: " + id);
    }

    private static boolean past(BackendStub s, JsonObject cita) {
        return at(str(cita, "dataTitoria")).isBefore(s.now());
    }

    private static LocalDateTime at(String dataTitoria) {
        return LocalDateTime.parse(dataTitoria, DateTimeFormatter.ofPattern(BackendStub.DATE_TIME));
    }
}
