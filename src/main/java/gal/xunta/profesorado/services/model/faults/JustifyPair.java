/*
 * One entry of a justification batch: a justification id paired with the state code chosen for it.
 */
package gal.xunta.profesorado.services.model.faults;

public class JustifyPair {

    /**
     * id-justification  to filter
     */
    private Long codXustificacion;

    /**
     * state 01: justificada, other: rejected
     */
    private String codEstadoXustificacion;

    public Long getCodXustificacion() {
        return codXustificacion;
    }

    public void setCodXustificacion(Long codXustificacion) {
        this.codXustificacion = codXustificacion;
    }

    public String getCodEstadoXustificacion() {
        return codEstadoXustificacion;
    }

    /**
     * Any string is accepted, including null; nothing here checks it against the state codes.
     */
    public void setCodEstadoXustificacion(String codEstadoXustificacion) {
        this.codEstadoXustificacion = codEstadoXustificacion;
    }
}
