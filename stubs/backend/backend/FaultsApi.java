// Stand-in for the app's backend (not the real one): the faults part (the justifications presented
// for students' faults in the teacher's sessions): list with filters and pages, filter data, detail,
// change of state and the attached file, answered from faults.json and core.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendStub.lng;
import static backend.BackendStub.str;

public class FaultsApi implements Api {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern(BackendStub.DATE);

    @Override
    public void register(BackendStub s) {
        s.route("listar-faltas-docente", req -> list(s, req));
        s.route("filtro-faltas-docente", req -> filterData(s, req));
        s.route("detalle-falta-docente", req -> detail(s, req));
        s.route("xustificar-faltas-docente", req -> justify(s, req));
        s.route("ficheiro-falta-docente", req -> file(s, req));
        s.pendingCounter("numFaltasPendentes", cod -> (int) faults(s, cod).stream()
                .filter(f -> "P".equals(str(f, "codEstadoXustificacion"))).count());
    }

    // ---- paths ------------------------------------------------------------------------------

    /** The teacher's faults that pass every filter sent, newest submission first, one page. */
    private Object list(BackendStub s, Request req) {
        req.requireMethod("POST");
        req.checkTeacher(req.lng("codProfesor"));
        String state = blank(req.str("codEstado")), type = blank(req.str("codTipoFalta"));
        Long group = number(req.str("codGrupo")), student = number(req.str("codAlumno"));
        LocalDate from = day(req.str("dataDende")), to = day(req.str("dataAta"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : faults(s, req.teacher())) {
            LocalDate date = day(str(f, "data"));
            if ((state == null || state.equals(str(f, "codEstadoXustificacion")))
                    && (type == null || type.equals(str(f, "codTipoFalta")))
                    && (group == null || group.equals(lng(studentOf(s, f), "codGrupo")))
                    && (student == null || student.equals(lng(f, "codAlumno")))
                    && (from == null || !date.isBefore(from))
                    && (to == null || !date.isAfter(to)))
                found.add(f);
        }
        found.sort(Comparator.comparing((JsonObject f) -> day(str(f, "dataPresentacion"))).reversed()
                .thenComparing(f -> lng(f, "codXustificacion")));
        Long first = number(req.str("dt_indice_primeiro")), size = number(req.str("dt_tamano_paxina"));
        int start = first == null ? 0 : first.intValue();
        int end = size == null ? found.size() : (int) Math.min(found.size(), start + size);
        JsonArray out = new JsonArray();
        for (int i = start; i < end; i++) {
            JsonObject row = row(s, found.get(i), req.str("language"));
            row.addProperty("dtTotal", found.size());
            out.add(row);
        }
        return out;
    }

    /** The teacher's groups (those of its timetable) and their students. */
    private Object filterData(BackendStub s, Request req) {
        req.requireMethod("POST");
        req.checkTeacher(req.lng("codProfesor"));
        List<Long> codes = groups(s, req.teacher());
        JsonArray grupos = new JsonArray(), alumnos = new JsonArray();
        for (JsonElement e : s.list("core", "grupos")) {
            JsonObject g = e.getAsJsonObject();
            if (!codes.contains(lng(g, "codGrupo"))) continue;
            JsonObject group = new JsonObject();
            group.addProperty("codigo", lng(g, "codGrupo"));
            group.addProperty("descricion", str(g, "curso"));
            group.addProperty("nome", str(g, "nome"));
            grupos.add(group);
        }
        for (JsonElement e : s.list("core", "alumnos")) {
            JsonObject a = e.getAsJsonObject();
            if (!codes.contains(lng(a, "codGrupo"))) continue;
            JsonObject student = new JsonObject();
            student.addProperty("codigo", lng(a, "codAlumno"));
            student.addProperty("codigoGrupo", lng(a, "codGrupo"));
            for (String k : new String[]{"nome", "apelido1", "apelido2"}) student.add(k, a.get(k));
            alumnos.add(student);
        }
        JsonObject out = new JsonObject();
        out.add("grupos", grupos);
        out.add("alumnos", alumnos);
        return out;
    }

    private Object detail(BackendStub s, Request req) {
        req.requireMethod("POST");
        JsonObject f = fault(s, req.teacher(), req.lng("codXustificacion"));
        JsonObject row = row(s, f, req.str("language"));
        JsonObject session = sessionOf(s, req.teacher(), f);
        JsonObject out = new JsonObject();
        out.addProperty("codigo", lng(f, "codXustificacion"));
        out.addProperty("codPersoa", lng(f, "codAlumno"));
        out.addProperty("dataFalta", str(f, "data"));
        out.add("dataXustificacion", f.get("dataXustificacion"));
        out.add("causaFalta", f.get("causaFalta"));
        out.add("rutaFicheiro", f.get("rutaFicheiro"));
        out.addProperty("codMateria", String.valueOf(lng(session, "codMateria")));
        out.addProperty("codTipoMateria", lng(session, "codTipoMateria"));
        for (String k : new String[]{"inicioSesion", "finSesion", "nomeAlumno", "codEstadoXustificacion",
                "estadoXustificacion", "descMateria", "descTipoFalta"})
            out.add(k, row.get(k));
        return out;
    }

    /** Stores the new state of every pair sent; a justified one gets today as its justification date. */
    private Object justify(BackendStub s, Request req) {
        req.requireMethod("POST");
        req.checkTeacher(req.lng("codProfesor"));
        JsonElement pairs = req.body().get("listaxeXustificacion");
        if (pairs == null || !pairs.isJsonArray() || pairs.getAsJsonArray().isEmpty())
            throw HttpError.refuse(400, "Non se indicou ningunha xustificación");
        List<JsonObject> changes = new ArrayList<>();
        for (JsonElement e : pairs.getAsJsonArray()) {
            JsonObject pair = e.getAsJsonObject();
            String state = str(pair, "codEstadoXustificacion");
            if (!"P".equals(state) && !"X".equals(state))
                throw HttpError.refuse(400, "Estado de xustificación non válido: " + state);
            changes.add(fault(s, req.teacher(), lng(pair, "codXustificacion")));
        }
        for (int i = 0; i < changes.size(); i++) {
            String state = str(pairs.getAsJsonArray().get(i).getAsJsonObject(), "codEstadoXustificacion");
            changes.get(i).addProperty("codEstadoXustificacion", state);
            if ("X".equals(state)) changes.get(i).addProperty("dataXustificacion", BackendStub.date(s.today()));
            else changes.get(i).remove("dataXustificacion");
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        return out;
    }

    /** {"contido": Base64} of an attached file of one of the teacher's faults. */
    private Object file(BackendStub s, Request req) {
        req.requireMethod("POST");
        String path = req.str("rutaFicheiro");
        boolean own = faults(s, req.teacher()).stream().anyMatch(f -> path != null && path.equals(str(f, "rutaFicheiro")));
        JsonObject files = s.data("faults").getAsJsonObject("ficheiros");
        if (!own || files == null || !files.has(path)) throw HttpError.refuse(404, "Ficheiro non atopado");
        JsonObject out = new JsonObject();
        out.add("contido", files.get(path));
        return out;
    }

    // ---- data -------------------------------------------------------------------------------

    /** The stored faults of the sessions of this teacher's timetable. */
    private static List<JsonObject> faults(BackendStub s, Long teacher) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("faults", "faltas"))
            if (sessionOf(s, teacher, e.getAsJsonObject()) != null) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject fault(BackendStub s, Long teacher, Long cod) {
        for (JsonObject f : faults(s, teacher))
            if (cod != null && cod.equals(lng(f, "codXustificacion"))) return f;
        throw HttpError.refuse(404, "Xustificación non atopada: " + cod);
    }

    private static JsonObject sessionOf(BackendStub s, Long teacher, JsonObject fault) {
        JsonObject t = teacher == null ? null : s.teacher(teacher);
        if (t == null) return null;
        for (JsonElement e : t.getAsJsonArray("horario"))
            if (lng(fault, "codSesion").equals(lng(e.getAsJsonObject(), "codSesion"))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject studentOf(BackendStub s, JsonObject fault) {
        for (JsonElement e : s.list("core", "alumnos"))
            if (lng(fault, "codAlumno").equals(lng(e.getAsJsonObject(), "codAlumno"))) return e.getAsJsonObject();
        return new JsonObject();
    }

    private static List<Long> groups(BackendStub s, Long teacher) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : s.teacher(teacher).getAsJsonArray("horario")) {
            Long g = lng(e.getAsJsonObject(), "codGrupo");
            if (!out.contains(g)) out.add(g);
        }
        return out;
    }

    /** One record as listar-faltas-docente sends it (texts in the request's language). */
    private static JsonObject row(BackendStub s, JsonObject f, String language) {
        boolean es = "es".equals(language);
        JsonObject student = studentOf(s, f);
        JsonObject session = null;
        for (JsonElement t : s.list("core", "profesores"))
            for (JsonElement e : t.getAsJsonObject().getAsJsonArray("horario"))
                if (lng(f, "codSesion").equals(lng(e.getAsJsonObject(), "codSesion"))) session = e.getAsJsonObject();
        String group = null;
        for (JsonElement g : s.list("core", "grupos"))
            if (lng(student, "codGrupo") != null && lng(student, "codGrupo").equals(lng(g.getAsJsonObject(), "codGrupo")))
                group = str(g.getAsJsonObject(), "nome");
        String state = str(f, "codEstadoXustificacion");
        JsonObject out = new JsonObject();
        out.addProperty("codXustificacion", lng(f, "codXustificacion"));
        out.addProperty("codEstadoXustificacion", state);
        out.addProperty("estadoXustificacion", "X".equals(state) ? (es ? "Falta justificada" : "Falta xustificada")
                : es ? "Justificación presentada" : "Xustificación presentada");
        out.addProperty("data", str(f, "data"));
        out.addProperty("dataPresentacion", str(f, "dataPresentacion"));
        out.addProperty("inicioSesion", str(session, "inicio"));
        out.addProperty("finSesion", str(session, "fin"));
        out.addProperty("descMateria", str(session, "nomeMateria"));
        out.addProperty("descTipoFalta", "A".equals(str(f, "codTipoFalta")) ? "Asistencia"
                : es ? "Puntualidad" : "Puntualidade");
        out.addProperty("nomeAlumno", String.join(" ", str(student, "nome"), str(student, "apelido1"), str(student, "apelido2")));
        out.addProperty("nomeCurso", group);
        return out;
    }

    private static String blank(String v) { return v == null || v.isBlank() || "null".equals(v) ? null : v; }

    private static Long number(String v) {
        if (blank(v) == null) return null;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw HttpError.refuse(400, "Valor numérico non válido: " + v);
        }
    }

    private static LocalDate day(String v) {
        if (blank(v) == null) return null;
        try {
            return LocalDate.parse(v.trim(), DATE);
        } catch (RuntimeException e) {
            throw HttpError.refuse(400, "Data non válida: " + v);
        }
    }
}
