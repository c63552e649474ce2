package gal.xunta.profesorado.services.model.notifications;

/**
 * Request body to list notification types (consultar-tipo-aviso-docente)
 */
public class GetNotificationsTypeBody {

    /**
     * 02"EN";03"CAS";04"GL"
     */
    private String language;

    /**
     * notification type to filter; null is left out of the JSON
     */
    private Integer codTipoAviso;

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCodTipoAviso(Integer codTipoAviso) {
        this.codTipoAviso = codTipoAviso;
    }
}
