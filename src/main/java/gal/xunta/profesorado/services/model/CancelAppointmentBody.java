/*
 * Holds citaId, motivoCancelacion and language with plain getters and setters. Nothing is
 * validated, and unset fields stay null, which a default Gson omits when writing JSON.
 */
package gal.xunta.profesorado.services.model;

public class CancelAppointmentBody {

    private Long citaId;
    private String motivoCancelacion;
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getCitaId() {
        return citaId;
    }

    public void setCitaId(Long citaId) {
        this.citaId = citaId;
    }

    public String getMotivoCancelacion() {
        return motivoCancelacion;
    }

    public void setMotivoCancelacion(String motivoCancelacion) {
        this.motivoCancelacion = motivoCancelacion;
    }
}
