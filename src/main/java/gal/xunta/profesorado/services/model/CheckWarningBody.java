package gal.xunta.profesorado.services.model;

/**
 * The Class CheckWarningBody.
 */
public class CheckWarningBody {

    /**
     * Profesor
     */
    private Long codProfesor;

    /**
     * Grupo
     */
    private Long codGrupo;

    /**
     * Aplicacion
     */
    private Integer codAplicacion;

    /**
     * Language
     */
    private String language;

    /**
     * @return Long
     */
    public Long getCodProfesor() {
        // Every field is boxed, so any field never set stays null. With Gson's default settings,
        // that field is left out of the serialized body instead of being sent as 0. The field
        // names are the JSON keys.
        return codProfesor;
    }

    /**
     * @param codProfesor codProfesor to set
     */
    public void setCodProfesor(Long codProfesor) {
        this.codProfesor = codProfesor;
    }

    /**
     * @return Long
     */
    public Long getCodGrupo() {
        return codGrupo;
    }

    /**
     * @param codGrupo codGrupo to set
     */
    public void setCodGrupo(Long codGrupo) {
        this.codGrupo = codGrupo;
    }

    /**
     * @return Integer
     */
    public Integer getCodAplicacion() {
        return codAplicacion;
    }

    /**
     * @param codAplicacion codAplicacion to set
     */
    public void setCodAplicacion(Integer codAplicacion) {
        this.codAplicacion = codAplicacion;
    }

    /**
     * @return String
     */
    public String getLanguage() {
        return language;
    }

    /**
     * @param language language to set
     */
    public void setLanguage(String language) {
        this.language = language;
    }
}
