/*
 * Request body holding a professor code and a language code; both are nullable and stay null until
 * set, with no checks on their values.
 */
package gal.xunta.profesorado.services.model.faults;

public class FilterDataBody {

    /**
     * Cod professor
     */
    private Long codProfesor;

    /**
     * 02"EN";03"CAS";04"GL"
     */
    private String language;

    public Long getCodProfesor() {
        return codProfesor;
    }

    public void setCodProfesor(Long codProfesor) {
        this.codProfesor = codProfesor;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
