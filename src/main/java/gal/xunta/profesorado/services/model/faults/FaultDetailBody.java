package gal.xunta.profesorado.services.model.faults;

/**
 * Request body to ask for fault justify detail
 */
public class FaultDetailBody {

    /**
     * id to ask
     */
    private Long codXustificacion;

    /**
     * 02"EN";03"CAS";04"GL"
     */
    private String language;

    public Long getCodXustificacion() {
        return codXustificacion;
    }

    public void setCodXustificacion(Long codXustificacion) {
        this.codXustificacion = codXustificacion;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
