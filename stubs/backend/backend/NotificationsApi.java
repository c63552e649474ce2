// Stand-in for the app's backend (not the real one): the teachers' notifications (avisos): the
// list, the notification types and the read flag, answered from notifications.json. A teacher's
// read record (lecturas) is made the first time a notification is opened; without one, codAvisoLectura
// and leido are null. The unread count feeds numAvisosPendentes of consultar-info-pendente.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

import static backend.BackendStub.lng;
import static backend.BackendStub.str;

public class NotificationsApi implements Api {

    @Override
    public void register(BackendStub s) {
        s.route("consultar-avisos-docente", req -> notifications(s, req));
        s.route("consultar-tipo-aviso-docente", req -> types(s));
        s.route("set-read-profesor", req -> setRead(s, req));
        s.pendingCounter("numAvisosPendentes", cod -> {
            int unread = 0;
            for (JsonElement e : visible(s, cod)) {
                JsonObject reading = reading(s, lng(e.getAsJsonObject(), "codigo"), cod);
                if (reading == null || !BackendStub.bool(reading, "leido")) unread++;
            }
            return unread;
        });
    }

    /** The teacher's notifications (addressed to them or to everyone), newest first; codTipoAviso filters by type. */
    private Object notifications(BackendStub s, Request req) {
        String type = req.str("codTipoAviso");
        JsonArray out = new JsonArray();
        for (JsonElement e : visible(s, req.teacher())) {
            JsonObject n = e.getAsJsonObject();
            String code = str(n, "codTipoAviso");
            if (type != null && !type.equals(code) && !"X".equals(type)) continue;
            JsonObject row = new JsonObject();
            for (String k : new String[]{"codigo", "titularAviso", "descricionAviso", "dataInicioValidez", "dataFinValidez", "dataPublicacion"})
                row.add(k, n.get(k));
            JsonObject reading = reading(s, lng(n, "codigo"), req.teacher());
            row.add("codAvisoLectura", reading == null ? null : reading.get("codAvisoLectura"));
            row.add("leido", reading == null ? null : reading.get("leido"));
            row.add("tipoAviso", type(s, code));
            out.add(row);
        }
        out.asList().sort(Comparator.comparing((JsonElement row) -> CoreApi.parseDateTime(str(row.getAsJsonObject(), "dataPublicacion")),
                Comparator.nullsLast(Comparator.reverseOrder())));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).getAsJsonObject().addProperty("rownum", i + 1);
            out.get(i).getAsJsonObject().addProperty("dtTotal", out.size());
        }
        return out;
    }

    private Object types(BackendStub s) {
        return s.list("notifications", "tiposAviso").deepCopy();
    }

    /** Marks the notification read for the token's teacher, making the read record when it has none (codAvisoLectura 0). */
    private Object setRead(BackendStub s, Request req) {
        Long codigo = req.lng("codigo");
        JsonObject notification = null;
        for (JsonElement e : visible(s, req.teacher()))
            if (codigo != null && codigo.equals(lng(e.getAsJsonObject(), "codigo"))) notification = e.getAsJsonObject();
        if (notification == null) throw HttpError.refuse(404, "Aviso descoñecido: " + codigo);
        JsonObject reading = reading(s, codigo, req.teacher());
        if (reading == null) {
            reading = new JsonObject();
            reading.addProperty("codAvisoLectura", s.nextId());
            reading.addProperty("codigo", codigo);
            reading.addProperty("codPersoa", req.teacher());
            s.list("notifications", "lecturas").add(reading);
        }
        reading.addProperty("leido", true);
        reading.addProperty("dataLectura", BackendStub.dateTime(s.now()));
        return reading.deepCopy();
    }

    private static JsonArray visible(BackendStub s, long codPersoa) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("notifications", "avisos")) {
            JsonArray to = e.getAsJsonObject().getAsJsonArray("destinatarios");
            boolean mine = to == null;
            if (to != null) for (JsonElement d : to) mine |= d.getAsLong() == codPersoa;
            if (mine) out.add(e);
        }
        return out;
    }

    private static JsonObject reading(BackendStub s, Long codigo, long codPersoa) {
        for (JsonElement e : s.list("notifications", "lecturas")) {
            JsonObject r = e.getAsJsonObject();
            if (codigo != null && codigo.equals(lng(r, "codigo")) && codPersoa == lng(r, "codPersoa")) return r;
        }
        return null;
    }

    private static JsonElement type(BackendStub s, String code) {
        for (JsonElement t : s.list("notifications", "tiposAviso"))
            if (code != null && code.equals(str(t.getAsJsonObject(), "codigo"))) return t.deepCopy();
        return null;
    }
}
