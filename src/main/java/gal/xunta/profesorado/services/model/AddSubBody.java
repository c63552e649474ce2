/*
 * Carries codProfesor, codComunicacionSuscricion, codTipoSuscricion and language, each with a
 * getter and setter that store and return values with no checks. These are the same fields as
 * DeleteSubBody. All are object types, so an unset field is null, and a default Gson leaves null
 * fields out of the JSON it writes.
 */
package gal.xunta.profesorado.services.model;

public class AddSubBody {

    private Long codProfesor;

    private Integer codComunicacionSuscricion;

    private Integer codTipoSuscricion;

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

    public Integer getCodComunicacionSuscricion() {
        return codComunicacionSuscricion;
    }

    public void setCodComunicacionSuscricion(Integer codComunicacionSuscricion) {
        this.codComunicacionSuscricion = codComunicacionSuscricion;
    }

    public Integer getCodTipoSuscricion() {
        return codTipoSuscricion;
    }

    public void setCodTipoSuscricion(Integer codTipoSuscricion) {
        this.codTipoSuscricion = codTipoSuscricion;
    }
}
