/*
 * Holds the two Long identifiers and the language string that are sent together as one request
 * body, and every field stays null until its setter is called.
 */
package gal.xunta.profesorado.services.model;

public class TeacherInfoBody {
    private Long codProfesor;
    private Long codCentro;
    private String language;

    public Long getCodProfesor() {
        return codProfesor;
    }

    public void setCodProfesor(Long codProfesor) {
        this.codProfesor = codProfesor;
    }

    public Long getCodCentro() {
        return codCentro;
    }

    public void setCodCentro(Long codCentro) {
        this.codCentro = codCentro;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
