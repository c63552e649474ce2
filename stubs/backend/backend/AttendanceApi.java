// Stand-in for the app's backend (not the real one): attendance marking (the teacher's sessions of
// a day, storing the marks of a session) and the weekly timetable, from core.json's timetable and
// attendance.json's rules. The students of a session are CoreApi's listar-alumnos-faltas-sesion.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import static backend.BackendStub.lng;
import static backend.BackendStub.str;

public class AttendanceApi implements Api {
    private static final Set<String> MARKS = Set.of("AN", "AS", "PN", "PS");

    @Override
    public void register(BackendStub s) {
        s.route("horario-faltas-profesor", req -> sessions(s, req));
        s.route("establecer-faltas-docente", req -> setMarks(s, req));
        s.route("consultar-horario-docente", req -> timetable(s, req));
    }

    /** The teacher's sessions on dataFalta ("d/M/yyyy", today when absent), optionally of one centre. */
    private Object sessions(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        String when = req.str("dataFalta");
        LocalDate day = when == null ? s.today() : parseDate(when);
        if (day == null) throw HttpError.refuse(400, "Data non válida: " + when);
        checkMarkable(s, day);
        Long codCentro = req.lng("codCentro");
        JsonArray out = new JsonArray();
        for (JsonElement e : req.teacherData().getAsJsonArray("horario")) {
            JsonObject slot = e.getAsJsonObject();
            if (lng(slot, "codDia") != day.getDayOfWeek().getValue()
                    || (codCentro != null && !codCentro.equals(lng(slot, "codCentro")))) continue;
            JsonObject session = new JsonObject();
            session.addProperty("dataFalta", BackendStub.date(day));
            session.add("nomeMateria", slot.get("nomeMateria"));
            session.add("nomeGrupo", CoreApi.find(s.list("core", "grupos"), "codGrupo", lng(slot, "codGrupo")).get("nome"));
            session.add("inicioSesion", slot.get("inicio"));
            session.add("finSesion", slot.get("fin"));
            for (String k : new String[]{"codSesion", "codDia", "codTipoMateria", "codGrupo", "codCentro"}) session.add(k, slot.get(k));
            session.add("codMateriaReal", slot.get("codMateria"));
            out.add(session);
        }
        return out;
    }

    /**
     * Stores each entry's codEstadoXustificacion (AN, AS, PN, PS; null clears it) for its session and
     * day in core.json marcasSesion; answers the entries as listar-alumnos-faltas-sesion shows them now.
     */
    private Object setMarks(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        JsonArray list = req.body().has("listaxeFaltas") ? req.body().getAsJsonArray("listaxeFaltas") : new JsonArray();
        List<JsonObject> checked = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject st = e.getAsJsonObject();
            LocalDate day = parseDate(str(st, "dataFalta"));
            if (day == null) throw HttpError.refuse(400, "Data non válida: " + str(st, "dataFalta"));
            checkMarkable(s, day);
            JsonObject slot = CoreApi.find(req.teacherData().getAsJsonArray("horario"), "codSesion", lng(st, "codSesion"));
            if (slot == null || lng(slot, "codDia") != day.getDayOfWeek().getValue())
                throw HttpError.refuse(404, "A sesión " + lng(st, "codSesion") + " non é do docente ese día");
            JsonObject student = CoreApi.find(s.list("core", "alumnos"), "codAlumno", lng(st, "codAlumno"));
            if (student == null || !lng(student, "codGrupo").equals(lng(slot, "codGrupo")))
                throw HttpError.refuse(404, "O alumno " + lng(st, "codAlumno") + " non é do grupo da sesión");
            String mark = str(st, "codEstadoXustificacion");
            if (mark != null && !MARKS.contains(mark)) throw HttpError.refuse(400, "Estado non válido: " + mark);
            checked.add(st);
        }
        JsonArray marks = s.list("core", "marcasSesion");
        JsonArray out = new JsonArray();
        for (JsonObject st : checked) {
            String date = BackendStub.date(parseDate(str(st, "dataFalta")));
            long codSesion = lng(st, "codSesion"), codAlumno = lng(st, "codAlumno");
            for (Iterator<JsonElement> it = marks.iterator(); it.hasNext(); ) {
                JsonObject m = it.next().getAsJsonObject();
                if (date.equals(str(m, "data")) && lng(m, "codSesion") == codSesion && lng(m, "codAlumno") == codAlumno) it.remove();
            }
            if (str(st, "codEstadoXustificacion") != null) {
                JsonObject m = new JsonObject();
                m.addProperty("data", date);
                m.addProperty("codSesion", codSesion);
                m.addProperty("codAlumno", codAlumno);
                m.add("codEstadoXustificacion", st.get("codEstadoXustificacion"));
                marks.add(m);
            }
            JsonObject slot = CoreApi.find(req.teacherData().getAsJsonArray("horario"), "codSesion", codSesion);
            for (JsonElement e : CoreApi.students(s, slot, parseDate(date)))
                if (lng(e.getAsJsonObject(), "codAlumno") == codAlumno) out.add(e);
        }
        return out;
    }

    /**
     * The teacher's week: one ScheduleDTO {day 1..5, info} per weekday with its slots as ScheduleDateDTO,
     * kept per group as the centre's timetable is (the app orders them by hour).
     */
    private Object timetable(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        JsonArray out = new JsonArray();
        for (int day = 1; day <= 5; day++) {
            List<JsonObject> slots = new ArrayList<>();
            for (JsonElement e : req.teacherData().getAsJsonArray("horario"))
                if (lng(e.getAsJsonObject(), "codDia") == day) slots.add(e.getAsJsonObject());
            slots.sort(Comparator.comparing(slot -> lng(slot, "codGrupo")));
            JsonArray info = new JsonArray();
            for (JsonObject slot : slots) {
                JsonObject group = CoreApi.find(s.list("core", "grupos"), "codGrupo", lng(slot, "codGrupo"));
                JsonObject item = new JsonObject();
                item.add("codClass", slot.get("codSesion"));
                item.add("codSubject", slot.get("codMateria"));
                item.add("subjectName", slot.get("nomeMateria"));
                item.add("course", group.get("curso"));
                item.add("class", group.get("nome"));
                item.add("start-time", slot.get("inicio"));
                item.add("end-time", slot.get("fin"));
                info.add(item);
            }
            JsonObject d = new JsonObject();
            d.addProperty("day", day);
            d.add("info", info);
            out.add(d);
        }
        return out;
    }

    /**
     * A date before the school year is refused (2xx error); a future one or one older than
     * attendance.json diasMarcables answers HTTP 403: the teacher may not mark it.
     */
    public static void checkMarkable(BackendStub s, LocalDate day) {
        JsonObject rules = s.data("attendance");
        if (day.isBefore(parseDate(str(rules, "inicioCurso")))) throw HttpError.refuse(404, "A data é anterior ao curso escolar");
        if (day.isAfter(s.today()) || day.isBefore(s.today().minusDays(lng(rules, "diasMarcables"))))
            throw HttpError.status(403, "Non pode rexistrar faltas nesa data");
    }

    /** "d/M/yyyy" (as the app's calendar sends it) with or without " HH:mm"; null otherwise. */
    static LocalDate parseDate(String text) {
        if (text == null) return null;
        try {
            return LocalDate.parse(text.trim().split(" ")[0], DateTimeFormatter.ofPattern("d/M/yyyy"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
