package gal.xunta.profesorado.services.model;

/**
 * Request body of consultar-info-pendente. Both fields are boxed, so a default Gson instance
 * leaves an unset one out of the JSON.
 */
public class PendingSessionsBody {

    private Long codProfesor;
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getCodProfesor() {
        return codProfesor;
    }

    public void setCodProfesor(Long codProfesor) {
        this.codProfesor = codProfesor;
    }
}
