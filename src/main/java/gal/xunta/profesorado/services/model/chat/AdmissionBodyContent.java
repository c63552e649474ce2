/*
 * Holds the identifiers and confirmation value that AdmissionBody carries under its
 * "set-group-admission" key. It is a plain mutable holder with no validation.
 */
package gal.xunta.profesorado.services.model.chat;

public class AdmissionBodyContent {

    /**
     * Every identifier is a Long wrapper, so each one can stay null when it is not set.
     */
    private Long codChat;
    private Long codUsuario;
    private Long codAlumno;
    private Long codGrupo;
    /**
     * The confirmation is a free String, not a Boolean. Nothing here limits which values it may
     * hold.
     */
    private String confirmacion;

    public Long getCodChat() {
        return codChat;
    }

    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }

    public Long getCodUsuario() {
        return codUsuario;
    }

    public void setCodUsuario(Long codUsuario) {
        this.codUsuario = codUsuario;
    }

    public Long getCodAlumno() {
        return codAlumno;
    }

    public void setCodAlumno(Long codAlumno) {
        this.codAlumno = codAlumno;
    }

    public Long getCodGrupo() {
        return codGrupo;
    }

    public void setCodGrupo(Long codGrupo) {
        this.codGrupo = codGrupo;
    }

    public String getConfirmacion() {
        return confirmacion;
    }

    public void setConfirmacion(String confirmacion) {
        this.confirmacion = confirmacion;
    }
}
