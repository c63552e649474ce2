/*
 * Plain holder of four identifiers, two Long and two Integer, with a getter and setter each and no
 * behaviour.
 */
package gal.xunta.profesorado.services.model;

public class Subscription {
    /**
     * The codes are boxed and start as null, so unboxing an unset value into an int or long throws
     * a NullPointerException.
     */
    private Long codSuscricion;
    private Long codProfesor;
    private Integer codComunicacionSuscricion;
    private Integer codTipoSuscricion;

    public Long getCodSuscricion() {
        return codSuscricion;
    }

    public void setCodSuscricion(Long codSuscricion) {
        this.codSuscricion = codSuscricion;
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
