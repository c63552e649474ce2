/*
 * Request body with a subscription type, a language, a group code, a communication code and a
 * teacher code. It mixes a primitive int, a String group code and Long identifiers.
 */
package gal.xunta.profesorado.services.model.chat;

public class ResponsibleBody {

    /**
     * tipoSuscricion is a primitive int, so it is 0 whenever setTipoSuscricion is not called.
     */
    private int tipoSuscricion;
    private String language;
    /**
     * codGrupo is a String here but a Long in the other request bodies. A caller must convert it,
     * for example String.valueOf(42L) to get "42". A null group passed through
     * String.valueOf((Object) null) becomes the text "null".
     */
    private String codGrupo;
    private Long codComunicacion;
    private Long codProfesor;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCodGrupo() {
        return codGrupo;
    }

    public void setCodGrupo(String codGrupo) {
        this.codGrupo = codGrupo;
    }

    public int getTipoSuscricion() {
        return tipoSuscricion;
    }

    public void setTipoSuscricion(int tipoSuscricion) {
        this.tipoSuscricion = tipoSuscricion;
    }

    public Long getCodComunicacion() {
        return codComunicacion;
    }

    public void setCodComunicacion(Long codComunicacion) {
        this.codComunicacion = codComunicacion;
    }

    public Long getCodProfesor() {
        return codProfesor;
    }

    public void setCodProfesor(Long codProfesor) {
        this.codProfesor = codProfesor;
    }
}
