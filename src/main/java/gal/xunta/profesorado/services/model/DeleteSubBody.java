/*
 * Holds the same four fields as AddSubBody: codProfesor, codComunicacionSuscricion,
 * codTipoSuscricion and language. The accessors store and return values as given, with no checks.
 * Unset fields are null, and a default Gson writes no key for them.
 */
package gal.xunta.profesorado.services.model;

public class DeleteSubBody {

    private Long codProfesor;

    private Integer codComunicacionSuscricion;

    private Integer codTipoSuscricion;

    private String language;

    public Integer getCodTipoSuscricion() {
        return codTipoSuscricion;
    }

    public void setCodTipoSuscricion(Integer codTipoSuscricion) {
        this.codTipoSuscricion = codTipoSuscricion;
    }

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

}
