// Stand-in for the app's backend (not the real one): classroom booking. The bookable rooms of each
// centre and the bookings (booking.json), searched by teacher or by centre and day; bookings made,
// changed and cancelled by the app are stored for the run (an overlap is refused).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.Iterator;

import static backend.BackendStub.lng;
import static backend.BackendStub.str;

public class BookingApi implements Api {

    @Override
    public void register(BackendStub s) {
        s.route("buscar-reservas-profesor", req -> teacherBookings(s, req));
        s.route("obter-aulas-reservables-profesor", req -> rooms(s, req));
        s.route("buscar-reservas-centro-profesor", req -> centreBookings(s, req));
        s.route("reservar-profesor", req -> book(s, req));
        s.route("actualizar-reserva-profesor", req -> edit(s, req));
        s.route("anular-reserva-profesor", req -> cancel(s, req));
    }

    /** The teacher's bookings, by centre and the optional room, day and time span. */
    private Object teacherBookings(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codPersoa"));
        Long centre = req.lng("codCentro");
        String room = req.str("codAula"), day = req.str("fecha");
        String from = req.str("horaInicio"), to = req.str("horaFin");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("booking", "reservas")) {
            JsonObject b = e.getAsJsonObject();
            if (!req.teacher().equals(lng(b, "codPersoaRealizaReserva"))) continue;
            if (centre != null && !centre.equals(lng(b, "codCentro"))) continue;
            if (room != null && !room.equals(str(b, "codAula"))) continue;
            if (day != null && !day.equals(str(b, "fecha"))) continue;
            if (from != null && to != null && !overlaps(b, minutes(from), minutes(to))) continue;
            out.add(view(s, b));
        }
        return reservas(out);
    }

    private Object rooms(BackendStub s, Request req) {
        Long centre = req.lng("codCentro");
        if (centre == null) throw HttpError.refuse(400, "Falta o centro");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("booking", "aulas"))
            if (centre.equals(lng(e.getAsJsonObject(), "codCentro"))) out.add(e.deepCopy());
        JsonObject body = new JsonObject();
        body.add("aulasReservables", out);
        return body;
    }

    /** Every booking of a centre on one day, the teacher's and the others'. */
    private Object centreBookings(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codPersoa"));
        Long centre = req.lng("codCentro");
        String day = req.str("fecha");
        if (centre == null || day == null) throw HttpError.refuse(400, "Faltan o centro ou a data");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("booking", "reservas")) {
            JsonObject b = e.getAsJsonObject();
            if (centre.equals(lng(b, "codCentro")) && day.equals(str(b, "fecha"))) out.add(view(s, b));
        }
        return reservas(out);
    }

    private Object book(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codPersoa"));
        JsonObject room = room(s, req.lng("codCentro"), req.str("codAula"));
        JsonObject b = new JsonObject();
        b.addProperty("codReserva", s.nextId());
        b.add("codCentro", room.get("codCentro"));
        b.add("codAula", room.get("codAula"));
        b.addProperty("codPersoaRealizaReserva", req.teacher());
        b.addProperty("nomePersoaReserva", CoreApi.fullName(req.teacherData()));
        b.addProperty("doiParaQuenReserva", req.str("doiParaQuenReserva"));
        b.addProperty("codPerfil", req.integer("codPerfil"));
        b.addProperty("observacions", req.str("observacions"));
        setTimes(s, b, req.str("fecha"), req.str("horaInicio"), req.str("horaFin"));
        s.list("booking", "reservas").add(b);
        return view(s, b);
    }

    /** Moves one of the teacher's bookings to another room, day or time span. */
    private Object edit(BackendStub s, Request req) {
        JsonObject b = own(s, req);
        JsonObject room = room(s, lng(b, "codCentro"), req.str("codAula") != null ? req.str("codAula") : str(b, "codAula"));
        JsonObject changed = b.deepCopy();
        changed.add("codAula", room.get("codAula"));
        setTimes(s, changed, req.str("fecha") != null ? req.str("fecha") : str(b, "fecha"),
                req.str("horaInicio"), req.str("horaFin"));
        changed.entrySet().forEach(en -> b.add(en.getKey(), en.getValue()));
        return view(s, b);
    }

    private Object cancel(BackendStub s, Request req) {
        JsonObject b = own(s, req);
        s.list("booking", "reservas").remove(b);
        JsonObject out = new JsonObject();
        out.add("codReserva", b.get("codReserva"));
        return out;
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The booking codReserva of the token's teacher; refused when unknown or someone else's. */
    private static JsonObject own(BackendStub s, Request req) {
        JsonObject b = CoreApi.find(s.list("booking", "reservas"), "codReserva", req.lng("codReserva"));
        if (b == null) throw HttpError.refuse(404, "Non existe a reserva " + req.lng("codReserva"));
        if (!req.teacher().equals(lng(b, "codPersoaRealizaReserva")))
            throw HttpError.refuse(403, "A reserva é doutra persoa");
        return b;
    }

    private static JsonObject room(BackendStub s, Long centre, String codAula) {
        for (JsonElement e : s.list("booking", "aulas")) {
            JsonObject a = e.getAsJsonObject();
            if (centre != null && centre.equals(lng(a, "codCentro")) && str(a, "codAula").equals(codAula)) return a;
        }
        throw HttpError.refuse(404, "A aula " + codAula + " non se pode reservar neste centro");
    }

    /** Sets day and times on b after checking them and that no other booking of the room overlaps. */
    private static void setTimes(BackendStub s, JsonObject b, String day, String from, String to) {
        if (day == null || CoreApi.parseDateTime(day) == null) throw HttpError.refuse(400, "Data non válida: " + day);
        int start = minutes(from), end = minutes(to);
        if (start >= end) throw HttpError.refuse(400, "A hora de fin ten que ser posterior á de inicio");
        for (JsonElement e : s.list("booking", "reservas")) {
            JsonObject o = e.getAsJsonObject();
            if (!lng(o, "codReserva").equals(lng(b, "codReserva")) && str(o, "codAula").equals(str(b, "codAula"))
                    && lng(o, "codCentro").equals(lng(b, "codCentro")) && day.equals(str(o, "fecha")) && overlaps(o, start, end))
                throw HttpError.refuse(409, "A aula xa está reservada de " + str(o, "horaInicio") + " a " + str(o, "horaFin"));
        }
        b.addProperty("fecha", day);
        b.addProperty("horaInicio", hhmm(start));
        b.addProperty("horaFin", hhmm(end));
    }

    private static boolean overlaps(JsonObject b, int start, int end) {
        return minutes(str(b, "horaInicio")) < end && start < minutes(str(b, "horaFin"));
    }

    private static int minutes(String time) {
        try {
            LocalTime t = LocalTime.parse(time.trim().length() == 4 ? "0" + time.trim() : time.trim());
            return t.getHour() * 60 + t.getMinute();
        } catch (NullPointerException | DateTimeParseException e) {
            throw HttpError.refuse(400, "Hora non válida: " + time);
        }
    }

    private static String hhmm(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** A copy of the booking with its room's description. */
    private static JsonObject view(BackendStub s, JsonObject b) {
        JsonObject out = b.deepCopy();
        JsonObject room = room(s, lng(b, "codCentro"), str(b, "codAula"));
        out.add("aulaDesc", room.get("espazoDesc"));
        return out;
    }

    private static JsonObject reservas(JsonArray list) {
        JsonObject body = new JsonObject();
        body.add("reservas", list);
        return body;
    }

    /** Test control: the stored bookings (copies). */
    public static JsonArray bookings(BackendStub s) {
        return s.list("booking", "reservas").deepCopy();
    }
}
