// Stand-in for the app's backend (not the real one): the teachers' complaints report
// (set-teacher-complaints), checked and kept in report.json's denuncias for the run.
package backend;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

public class ReportApi implements Api {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    @Override
    public void register(BackendStub s) {
        s.route("set-teacher-complaints", req -> complaint(s, req));
    }

    private Object complaint(BackendStub s, Request req) {
        req.requireMethod("POST");
        String text = req.str("textoDenuncia"), mail = req.str("correoContacto");
        if (text == null || text.isBlank()) throw HttpError.refuse(400, "Falta o texto da denuncia");
        if (mail == null || !EMAIL.matcher(mail.trim()).matches()) throw HttpError.refuse(400, "Correo de contacto non válido");
        if (text.length() > 1024) throw HttpError.refuse(400, "O texto supera os 1024 caracteres");
        JsonObject complaint = new JsonObject();
        complaint.addProperty("codDenuncia", s.nextId());
        complaint.addProperty("codPersoa", req.teacher());
        complaint.addProperty("correoContacto", mail.trim());
        complaint.addProperty("textoDenuncia", text);
        complaint.addProperty("language", req.str("language"));
        complaint.addProperty("dataRexistro", BackendStub.dateTime(s.now()));
        s.list("report", "denuncias").add(complaint);
        JsonObject out = new JsonObject();
        out.addProperty("status", "OK");
        out.addProperty("codDenuncia", BackendStub.lng(complaint, "codDenuncia"));
        return out;
    }
}
