/*
 * Same shape as CancelAppointmentBody, but with motivoConfirmacion as the text field. citaId,
 * motivoConfirmacion and language are stored and returned unchanged, and any unset one stays null.
 */
package gal.xunta.profesorado.services.model;

public class ConfirmAppointmentBody {

    private Long citaId;
    private String motivoConfirmacion;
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

    public String getMotivoConfirmacion() {
        return motivoConfirmacion;
    }

    public void setMotivoConfirmacion(String motivoConfirmacion) {
        this.motivoConfirmacion = motivoConfirmacion;
    }
}
