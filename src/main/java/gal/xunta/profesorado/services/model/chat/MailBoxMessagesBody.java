/*
 * Request body with group, student, user and chat codes, a tipo, a language and the dt_ pair. Its
 * numeric fields mix nullable Long codes with primitive int fields that default to 0.
 */
package gal.xunta.profesorado.services.model.chat;

public class MailBoxMessagesBody {

    /**
     * The four codes are Long wrappers and may be left null. A caller can set only the codes that
     * apply.
     */
    private Long codGrupo;
    private Long codAlumno;
    private Long codUsuario;
    private Long codChat;
    /**
     * tipo is a primitive int. An instance that never calls setTipo therefore carries 0, which
     * cannot be told apart from an explicit 0.
     */
    private int tipo;
    private String language;
    /**
     * Both dt_ values are ints and start at 0. They behave the same way as in MailBoxBody.
     */
    private int dt_indice_primeiro;
    private int dt_tamano_paxina;

    public Long getCodGrupo() {
        return codGrupo;
    }

    public void setCodGrupo(Long codGrupo) {
        this.codGrupo = codGrupo;
    }

    public Long getCodAlumno() {
        return codAlumno;
    }

    public void setCodAlumno(Long codAlumno) {
        this.codAlumno = codAlumno;
    }

    public Long getCodChat() {
        return codChat;
    }

    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public Long getCodUsuario() {
        return codUsuario;
    }

    public void setCodUsuario(Long codUsuario) {
        this.codUsuario = codUsuario;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getDt_indice_primeiro() {
        return dt_indice_primeiro;
    }

    public void setDt_indice_primeiro(int dt_indice_primeiro) {
        this.dt_indice_primeiro = dt_indice_primeiro;
    }

    public int getDt_tamano_paxina() {
        return dt_tamano_paxina;
    }

    public void setDt_tamano_paxina(int dt_tamano_paxina) {
        this.dt_tamano_paxina = dt_tamano_paxina;
    }
}
