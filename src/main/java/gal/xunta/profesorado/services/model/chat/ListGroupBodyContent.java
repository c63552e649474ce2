/*
 * Content of ListGroupBody. It holds four Long identifiers and the two dt_ Integer values. All
 * fields are wrapper types, so any of them can be null.
 */
package gal.xunta.profesorado.services.model.chat;

public class ListGroupBodyContent {

    private Long codUsuario;
    private Long codGrupo;
    private Long codAlumno;
    private Long codMatricula;
    /**
     * The dt_ pair is declared as Integer here but as int in MailBoxBody and MailBoxMessagesBody.
     * Here an unset value stays null instead of becoming 0. Copying between these classes
     * therefore unboxes, and unboxing a null Integer throws NullPointerException.
     */
    private Integer dt_indice_primeiro;
    private Integer dt_tamano_paxina;

    public Integer getDt_indice_primeiro() {
        return dt_indice_primeiro;
    }

    public void setDt_indice_primeiro(Integer dt_indice_primeiro) {
        this.dt_indice_primeiro = dt_indice_primeiro;
    }

    public Integer getDt_tamano_paxina() {
        return dt_tamano_paxina;
    }

    public void setDt_tamano_paxina(Integer dt_tamano_paxina) {
        this.dt_tamano_paxina = dt_tamano_paxina;
    }

    public Long getCodUsuario() {
        return codUsuario;
    }

    public void setCodUsuario(Long codUsuario) {
        this.codUsuario = codUsuario;
    }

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

    public Long getCodMatricula() {
        return codMatricula;
    }

    public void setCodMatricula(Long codMatricula) {
        this.codMatricula = codMatricula;
    }
}
