// Stand-in for the app's backend (not the real one): messaging. Mailbox, chat messages, read marks,
// sending (a new chat when codChat is 0), deleting, participants and groups, replies on/off, closing
// and syncing a chat, the new-message wizard's lists (groups, responsibles, warnings), receiver
// groups and chat admission, answered from chat.json and core.json and kept for the run.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendStub.lng;
import static backend.BackendStub.str;

public class ChatApi implements Api {
    private static final String PENDING = "Pendente", ACCEPTED = "Aceptado";

    @Override
    public void register(BackendStub s) {
        s.route("list-messages", req -> mailbox(s, req));
        s.route("list-messages-chat", req -> messages(s, req));
        s.route("setMessageRead", req -> setRead(s, req));
        s.route("sendmessageteacher", req -> send(s, req));
        s.route("delete-message", req -> deleteMessage(s, req));
        s.route("list-users-chat", req -> users(s, req));
        s.route("list-groups-chat", req -> groups(s, req));
        s.route("set-response-chat", req -> setResponse(s, req));
        s.route("delete-chat", req -> closeChat(s, req));
        s.route("sync-participants", req -> sync(s, req));
        s.route("list-group-msg", req -> teacherGroups(s, req));
        s.route("list-responsibles-student", req -> responsibles(s, req));
        s.route("comprobar-apercibimentos-activo", req -> warningActive(s, req));
        s.route("listar-tipos-apercibimento", req -> warningTypes(s));
        s.route("create-group", req -> createGroup(s, req));
        s.route("set-group-admission", req -> admission(s, req));
        s.pendingCounter("numMensaxesPendentes", cod -> {
            int n = 0;
            for (JsonObject c : chats(s)) if (participant(c, cod) != null) n += unread(c, cod);
            return n;
        });
    }

    // ---- mailbox and messages ------------------------------------------------------------------

    /** The user's chats, newest last message first, one page: {"result":{"total","records"}}. */
    private Object mailbox(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codUsuario"));
        long user = req.teacher();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : chats(s)) if (participant(c, user) != null) mine.add(c);
        mine.sort(Comparator.comparingLong((JsonObject c) -> lng(last(c), "date")).reversed());
        JsonArray records = new JsonArray();
        for (JsonObject c : page(mine, req)) records.add(group(s, c, user));
        return result(mine.size(), records);
    }

    /** One page of a chat's messages, newest first. */
    private Object messages(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codUsuario"));
        JsonObject chat = member(s, req);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement m : chat.getAsJsonArray("mensaxes")) all.add(0, m.getAsJsonObject());
        JsonArray records = new JsonArray();
        for (JsonObject m : page(all, req)) records.add(message(s, chat, m, req.teacher()));
        return result(all.size(), records);
    }

    /** Marks every message up to idMessage as read by the user. */
    private Object setRead(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codUsuario"));
        JsonObject chat = member(s, req);
        Long id = req.lng("idMessage");
        if (id == null || find(chat.getAsJsonArray("mensaxes"), "idMessage", id) == null)
            throw HttpError.refuse(404, "Mensaxe descoñecida: " + id);
        JsonObject read = readMarks(chat);
        String key = String.valueOf(req.teacher());
        if (!read.has(key) || read.get(key).getAsLong() < id) read.addProperty(key, id);
        return new JsonObject();
    }

    // ---- sending -------------------------------------------------------------------------------

    /** Stores the message in chat codChat; codChat 0 starts new chats first. Answers codChat and codMensaxe. */
    private Object send(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codCreador"));
        String text = req.str("mensaxe");
        if (text == null || text.isBlank()) throw HttpError.refuse(400, "A mensaxe está baleira");
        Long codChat = req.lng("codChat");
        List<JsonObject> targets = new ArrayList<>();
        if (codChat == null || codChat == 0) targets.addAll(newChats(s, req));
        else targets.add(member(s, req));
        JsonObject out = new JsonObject();
        for (JsonObject chat : targets) {
            if (!chat.get("active").getAsBoolean()) throw HttpError.refuse(409, "O chat está pechado");
            JsonObject m = new JsonObject();
            m.addProperty("idMessage", s.nextId());
            m.addProperty("user", req.teacher());
            m.addProperty("date", s.nowMillis() / 1000);
            m.addProperty("message", text);
            chat.getAsJsonArray("mensaxes").add(m);
            readMarks(chat).addProperty(String.valueOf(req.teacher()), lng(m, "idMessage"));
            out.addProperty("codChat", lng(chat, "codChat"));
            out.addProperty("codMensaxe", lng(m, "idMessage"));
        }
        return out;
    }

    /** Type 1: one private chat per responsible (with the student at the same place); 2 and 3: one chat with a receiver group. */
    private List<JsonObject> newChats(BackendStub s, Request req) {
        Integer type = req.integer("tipoMensaxeSeleccionado");
        String title = req.str("titulo");
        if (type == null || type < 1 || type > 3) throw HttpError.refuse(400, "Tipo de mensaxe non válido: " + type);
        if (title == null || title.isBlank()) throw HttpError.refuse(400, "Falta o título");
        List<JsonObject> made = new ArrayList<>();
        if (type == 1) {
            List<Long> people = codes(req.str("listaResponsables")), students = codes(req.str("listaAlumnos"));
            if (people.isEmpty() || people.size() != students.size())
                throw HttpError.refuse(400, "Responsables e alumnos non concordan");
            String warning = null;
            if (req.str("tipoApercibimento") != null) {
                JsonObject t = findStr(warningTypes(s), "codigo", req.str("tipoApercibimento"));
                if (t == null) throw HttpError.refuse(400, "Motivo descoñecido: " + req.str("tipoApercibimento"));
                warning = str(t, "tipo");
            }
            for (int i = 0; i < people.size(); i++) {
                JsonObject family = responsible(s, people.get(i));
                if (family == null || !lng(family, "codAlumno").equals(students.get(i)))
                    throw HttpError.refuse(404, "Responsable descoñecido: " + people.get(i));
                JsonObject chat = chat(s, req, 1, title);
                chat.addProperty("codReceiver", people.get(i));
                chat.addProperty("codAlumno", students.get(i));
                chat.addProperty("codGrupo", lng(student(s, students.get(i)), "codGrupo"));
                if (warning != null) chat.addProperty("tipoApercibimentoDesc", warning);
                chat.getAsJsonArray("participantes").add(participantOf(people.get(i), ACCEPTED));
                made.add(chat);
            }
        } else {
            JsonObject receivers = find(s.list("chat", "gruposReceptores"), "codigoGrupoReceptor", req.lng("codGrupoReceptor"));
            if (receivers == null) throw HttpError.refuse(404, "Grupo receptor descoñecido: " + req.lng("codGrupoReceptor"));
            JsonObject chat = chat(s, req, type, title);
            chat.addProperty("codReceiverGroup", lng(receivers, "codigoGrupoReceptor"));
            // Families of a broadcast are in at once; those of a group chat accept it first.
            for (long p : new LinkedHashSet<>(longs(receivers.getAsJsonArray("persoas"))))
                if (p != req.teacher()) chat.getAsJsonArray("participantes").add(participantOf(p, type == 2 ? ACCEPTED : PENDING));
            made.add(chat);
        }
        return made;
    }

    private JsonObject chat(BackendStub s, Request req, int type, String title) {
        JsonObject chat = new JsonObject();
        chat.addProperty("codChat", s.nextId());
        chat.addProperty("type", type);
        chat.addProperty("title", title);
        chat.addProperty("creador", req.teacher());
        chat.addProperty("active", true);
        chat.addProperty("canAnswer", !"N".equals(req.str("admiteResposta")));
        JsonArray people = new JsonArray();
        people.add(participantOf(req.teacher(), ACCEPTED));
        chat.add("participantes", people);
        chat.add("lidoAta", new JsonObject());
        chat.add("mensaxes", new JsonArray());
        s.list("chat", "chats").add(chat);
        return chat;
    }

    /** Only the author or the chat's creator deletes a message; it stays, inactive. */
    private Object deleteMessage(BackendStub s, Request req) {
        JsonObject chat = member(s, req);
        JsonObject m = find(chat.getAsJsonArray("mensaxes"), "idMessage", req.lng("codMensaxe"));
        if (m == null) throw HttpError.refuse(404, "Mensaxe descoñecida: " + req.lng("codMensaxe"));
        if (!lng(m, "user").equals(req.teacher()) && !lng(chat, "creador").equals(req.teacher()))
            throw HttpError.refuse(403, "Non pode eliminar esta mensaxe");
        m.addProperty("active", false);
        return new JsonObject();
    }

    // ---- participants and chat settings --------------------------------------------------------

    /** [{nomeCompleto, estado}] of the chat's participants (soloActivos "S": accepted only). */
    private Object users(BackendStub s, Request req) {
        JsonObject chat = member(s, req);
        JsonArray out = new JsonArray();
        for (JsonElement e : chat.getAsJsonArray("participantes")) {
            JsonObject p = e.getAsJsonObject();
            if ("S".equals(req.str("soloActivos")) && PENDING.equals(str(p, "estado"))) continue;
            JsonObject u = new JsonObject();
            u.addProperty("nomeCompleto", name(s, lng(p, "codPersoa")));
            u.addProperty("estado", str(p, "estado"));
            out.add(u);
        }
        return out;
    }

    /** [{nomeGrupo}] of the groups of the chat's receiver group (private: the student's group). */
    private Object groups(BackendStub s, Request req) {
        JsonArray out = new JsonArray();
        for (long g : groupCodes(s, member(s, req))) {
            JsonObject o = new JsonObject();
            o.add("nomeGrupo", CoreApi.find(s.list("core", "grupos"), "codGrupo", g).get("nome"));
            out.add(o);
        }
        return out;
    }

    private Object setResponse(BackendStub s, Request req) {
        JsonObject chat = owned(s, req);
        String value = req.str("admiteResposta");
        if (!"S".equals(value) && !"N".equals(value)) throw HttpError.refuse(400, "Valor non válido: " + value);
        chat.addProperty("canAnswer", "S".equals(value));
        return new JsonObject();
    }

    private Object closeChat(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codUsuario"));
        owned(s, req).addProperty("active", false);
        return new JsonObject();
    }

    /** Adds the families now in the chat's groups that are not participants yet; answers a text. */
    private Object sync(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        JsonObject chat = owned(s, req);
        if (lng(chat, "type") == 1) throw HttpError.refuse(400, "Un chat privado non ten grupos");
        Set<Long> groups = new LinkedHashSet<>(groupCodes(s, chat));
        int added = 0;
        for (JsonElement e : s.list("chat", "responsables")) {
            JsonObject r = e.getAsJsonObject();
            if (!groups.contains(lng(student(s, lng(r, "codAlumno")), "codGrupo")) || participant(chat, lng(r, "codPersoa")) != null) continue;
            chat.getAsJsonArray("participantes").add(participantOf(lng(r, "codPersoa"), lng(chat, "type") == 2 ? ACCEPTED : PENDING));
            added++;
        }
        return "Participantes sincronizados. Novos participantes: " + added;
    }

    /** The admission of the user to a chat another teacher made (confirmacion "S" accepts, "N" leaves). */
    private Object admission(BackendStub s, Request req) {
        JsonObject b = req.body().getAsJsonObject("set-group-admission");
        if (b == null) throw HttpError.refuse(400, "Falta set-group-admission");
        req.checkTeacher(lng(b, "codUsuario"));
        JsonObject chat = find(s.list("chat", "chats"), "codChat", lng(b, "codChat"));
        JsonObject me = chat == null ? null : participant(chat, req.teacher());
        if (me == null) throw HttpError.refuse(404, "Chat descoñecido: " + lng(b, "codChat"));
        if ("S".equals(str(b, "confirmacion"))) me.addProperty("estado", ACCEPTED);
        else if ("N".equals(str(b, "confirmacion"))) chat.getAsJsonArray("participantes").remove(me);
        else throw HttpError.refuse(400, "Confirmación non válida: " + str(b, "confirmacion"));
        return new JsonObject();
    }

    // ---- the new-message wizard ----------------------------------------------------------------

    /** [TeacherGroup] of the groups in the teacher's timetable, in timetable order. */
    private Object teacherGroups(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        Set<Long> codes = new LinkedHashSet<>();
        for (JsonElement e : req.teacherData().getAsJsonArray("horario")) codes.add(lng(e.getAsJsonObject(), "codGrupo"));
        JsonArray out = new JsonArray();
        for (long cod : codes) {
            JsonObject g = CoreApi.find(s.list("core", "grupos"), "codGrupo", cod);
            JsonObject t = new JsonObject();
            t.addProperty("codigo", cod);
            t.add("codConvocatoria", s.core().getAsJsonObject("curso").get("codConvocatoria"));
            t.add("nome", g.get("nome"));
            t.addProperty("codCentro", String.valueOf(lng(g, "codCentro")));
            t.add("nomeCurso", g.get("nome"));
            t.add("descricion", g.get("curso"));
            out.add(t);
        }
        return out;
    }

    /** [Responsible] of the students of the groups in codGrupo ("201,202"). */
    private Object responsibles(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        Set<Long> groups = new LinkedHashSet<>(codes(req.str("codGrupo")));
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("chat", "responsables")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject st = student(s, lng(r, "codAlumno"));
            if (!groups.contains(lng(st, "codGrupo"))) continue;
            JsonObject o = new JsonObject();
            o.add("codAlumno", st.get("codAlumno"));
            o.addProperty("nomeAlumno", CoreApi.fullName(st));
            o.add("tipoRelacion", r.get("tipoRelacion"));
            o.add("codGrupo", st.get("codGrupo"));
            o.add("codPersoaReceptor", r.get("codPersoa"));
            o.add("numIdentificador", r.get("numIdentificador"));
            o.addProperty("nomeReceptor", CoreApi.fullName(r));
            out.add(o);
        }
        return out;
    }

    /** true when warnings are active in the group (the app reads the raw answer). */
    private Object warningActive(BackendStub s, Request req) {
        req.checkTeacher(req.lng("codProfesor"));
        Long group = req.lng("codGrupo");
        for (JsonElement g : s.data("chat").getAsJsonObject("apercibimentos").getAsJsonArray("grupos"))
            if (group != null && g.getAsLong() == group) return true;
        return false;
    }

    /** Stores the receiver group of parallel lists persoas/alumnos/grupos ("1,2,3"). */
    private Object createGroup(BackendStub s, Request req) {
        req.checkTeacher(req.lng("usuarioCreacion"));
        List<Long> people = codes(req.str("persoas")), students = codes(req.str("alumnos")), groups = codes(req.str("grupos"));
        if (people.isEmpty()) throw HttpError.refuse(400, "Non hai destinatarios");
        if (people.size() != students.size() || people.size() != groups.size())
            throw HttpError.refuse(400, "As listas de destinatarios non concordan");
        for (int i = 0; i < people.size(); i++) {
            JsonObject r = responsible(s, people.get(i));
            if (r == null || !lng(r, "codAlumno").equals(students.get(i))) throw HttpError.refuse(404, "Responsable descoñecido: " + people.get(i));
        }
        JsonObject g = new JsonObject();
        g.addProperty("codigoGrupoReceptor", s.nextId());
        g.add("persoas", array(people));
        g.add("alumnos", array(students));
        g.add("grupos", array(groups));
        s.list("chat", "gruposReceptores").add(g);
        JsonObject out = new JsonObject();
        out.add("codigoGrupoReceptor", g.get("codigoGrupoReceptor"));
        return out;
    }

    // ---- shapes the app parses -----------------------------------------------------------------

    /** ChatGroup as the mailbox shows it for this user. */
    private JsonObject group(BackendStub s, JsonObject c, long user) {
        JsonObject g = new JsonObject();
        g.add("codChat", c.get("codChat"));
        g.add("type", c.get("type"));
        g.add("title", c.get("title"));
        g.add("active", c.get("active"));
        g.add("canAnswer", c.get("canAnswer"));
        g.addProperty("isAccepted", !PENDING.equals(str(participant(c, user), "estado")));
        if (c.has("codReceiver")) g.add("codReceiver", c.get("codReceiver"));
        if (c.has("codReceiverGroup")) g.add("codReceiverGroup", c.get("codReceiverGroup"));
        JsonObject last = message(s, c, last(c), user);
        g.add("date", last.get("date"));
        g.add("lastMessage", last);
        g.addProperty("total_unread", unread(c, user));
        JsonArray users = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("participantes")) {
            JsonObject u = new JsonObject();
            u.addProperty("nomeCompleto", name(s, lng(e.getAsJsonObject(), "codPersoa")));
            u.add("estado", e.getAsJsonObject().get("estado"));
            users.add(u);
        }
        g.add("listUsers", users);
        return g;
    }

    /** ChatMessage as the user sees it: read is "I read it" for others' messages, "someone read it" for mine. */
    private JsonObject message(BackendStub s, JsonObject c, JsonObject m, long user) {
        long id = lng(m, "idMessage"), author = lng(m, "user");
        JsonObject out = new JsonObject();
        out.addProperty("idMessage", id);
        out.addProperty("user", author);
        out.addProperty("userName", name(s, author));
        out.addProperty("isTeacher", s.teacher(author) != null || CoreApi.find(s.list("chat", "docentes"), "codPersoa", author) != null);
        out.add("message", m.get("message"));
        out.add("title", c.get("title"));
        out.addProperty("date", String.valueOf(lng(m, "date")));
        boolean read = false;
        for (var e : readMarks(c).entrySet()) {
            boolean mine = e.getKey().equals(String.valueOf(user));
            if (e.getValue().getAsLong() >= id && (author == user ? !mine : mine)) read = true;
        }
        out.addProperty("read", read);
        out.addProperty("active", !m.has("active") || m.get("active").getAsBoolean());
        if (m.has("image")) out.add("image", m.get("image"));
        JsonObject family = responsible(s, author);
        if (lng(c, "type") == 1) {
            JsonObject receiver = responsible(s, lng(c, "codReceiver"));
            out.addProperty("transmitter", CoreApi.fullName(receiver));
            out.addProperty("student", CoreApi.fullName(student(s, lng(c, "codAlumno"))));
            out.add("codAlumno", c.get("codAlumno"));
            out.add("codGrupo", c.get("codGrupo"));
            if (c.has("tipoApercibimentoDesc")) out.add("tipoApercibimentoDesc", c.get("tipoApercibimentoDesc"));
        } else {
            JsonArray names = new JsonArray();
            for (long g : groupCodes(s, c)) {
                JsonObject n = new JsonObject();
                n.add("nomeGrupo", CoreApi.find(s.list("core", "grupos"), "codGrupo", g).get("nome"));
                names.add(n);
            }
            out.add("listGroups", names);
            if (family != null) {
                out.add("codAlumno", family.get("codAlumno"));
                out.add("codGrupo", student(s, lng(family, "codAlumno")).get("codGrupo"));
            }
        }
        return out;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static List<JsonObject> chats(BackendStub s) {
        List<JsonObject> out = new ArrayList<>();
        s.list("chat", "chats").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** The chat codChat of the body, where the token's user takes part (refused otherwise). */
    private static JsonObject member(BackendStub s, Request req) {
        JsonObject chat = find(s.list("chat", "chats"), "codChat", req.lng("codChat"));
        if (chat == null || participant(chat, req.teacher()) == null) throw HttpError.refuse(404, "Chat descoñecido: " + req.lng("codChat"));
        return chat;
    }

    /** The chat codChat of the body, made by the token's user (refused otherwise). */
    private static JsonObject owned(BackendStub s, Request req) {
        JsonObject chat = member(s, req);
        if (!lng(chat, "creador").equals(req.teacher())) throw HttpError.refuse(403, "Só quen creou o chat pode cambialo");
        if (!chat.get("active").getAsBoolean()) throw HttpError.refuse(409, "O chat está pechado");
        return chat;
    }

    private static JsonObject participant(JsonObject chat, long cod) {
        return find(chat.getAsJsonArray("participantes"), "codPersoa", cod);
    }

    private static JsonObject participantOf(long cod, String estado) {
        JsonObject p = new JsonObject();
        p.addProperty("codPersoa", cod);
        p.addProperty("estado", estado);
        return p;
    }

    private static JsonObject readMarks(JsonObject chat) {
        if (!chat.has("lidoAta")) chat.add("lidoAta", new JsonObject());
        return chat.getAsJsonObject("lidoAta");
    }

    /** Messages of others after the user's read mark. */
    private static int unread(JsonObject c, long user) {
        JsonElement mark = readMarks(c).get(String.valueOf(user));
        long upTo = mark == null ? 0 : mark.getAsLong();
        int n = 0;
        for (JsonElement e : c.getAsJsonArray("mensaxes")) {
            JsonObject m = e.getAsJsonObject();
            if (lng(m, "user") != user && lng(m, "idMessage") > upTo) n++;
        }
        return n;
    }

    private static JsonObject last(JsonObject c) {
        JsonArray m = c.getAsJsonArray("mensaxes");
        return m.get(m.size() - 1).getAsJsonObject();
    }

    /** Group codes of the chat: its receiver group's, or the private chat's student group. */
    private static List<Long> groupCodes(BackendStub s, JsonObject c) {
        if (c.has("codReceiverGroup")) {
            JsonObject r = find(s.list("chat", "gruposReceptores"), "codigoGrupoReceptor", lng(c, "codReceiverGroup"));
            return new ArrayList<>(new LinkedHashSet<>(longs(r.getAsJsonArray("grupos"))));
        }
        return List.of(lng(c, "codGrupo"));
    }

    private static String name(BackendStub s, long cod) {
        JsonObject p = s.teacher(cod);
        if (p == null) p = CoreApi.find(s.list("chat", "docentes"), "codPersoa", cod);
        if (p == null) p = responsible(s, cod);
        return p == null ? String.valueOf(cod) : CoreApi.fullName(p);
    }

    private static JsonObject responsible(BackendStub s, Long cod) {
        return find(s.list("chat", "responsables"), "codPersoa", cod);
    }

    private static JsonObject student(BackendStub s, Long cod) {
        return CoreApi.find(s.list("core", "alumnos"), "codAlumno", cod);
    }

    private static JsonArray warningTypes(BackendStub s) {
        return s.data("chat").getAsJsonObject("apercibimentos").getAsJsonArray("tipos");
    }

    private static <T> List<T> page(List<T> all, Request req) {
        int from = Math.max(0, req.integer("dt_indice_primeiro") == null ? 0 : req.integer("dt_indice_primeiro"));
        int size = req.integer("dt_tamano_paxina") == null || req.integer("dt_tamano_paxina") <= 0 ? all.size() : req.integer("dt_tamano_paxina");
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    private static JsonObject result(int total, JsonArray records) {
        JsonObject list = new JsonObject();
        list.addProperty("total", total);
        list.add("records", records);
        JsonObject out = new JsonObject();
        out.add("result", list);
        return out;
    }

    private static JsonObject find(JsonArray a, String key, Long value) {
        return CoreApi.find(a, key, value);
    }

    private static JsonObject findStr(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** "1, 2,3" -> [1, 2, 3]; HTTP 2xx refusal for anything else. */
    private static List<Long> codes(String list) {
        List<Long> out = new ArrayList<>();
        if (list == null || list.isBlank()) return out;
        for (String p : list.split(",", -1)) {
            try {
                out.add(Long.parseLong(p.trim()));
            } catch (NumberFormatException e) {
                throw HttpError.refuse(400, "Lista de códigos non válida: " + list);
            }
        }
        return out;
    }

    private static List<Long> longs(JsonArray a) {
        List<Long> out = new ArrayList<>();
        a.forEach(e -> out.add(e.isJsonNull() ? null : e.getAsLong()));
        return out;
    }

    private static JsonArray array(List<Long> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }
}
