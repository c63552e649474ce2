/*
 * Carries the identifiers of one notice together with a type code and a language code for marking
 * it read.
 */
package gal.xunta.profesorado.services.model.notifications;

/**
 * Request body to set notification as read
 */
public class SetNotificationsReadBody {

    /**
     * This field shares its name and Long type with the field of the same name in Notification.
     */
    private Long codigo;

    private Long codAvisoLectura;

    /**
     * The type travels as a String code, not as the NotificationType object that Notification
     * holds.
     */
    private String codTipoAviso;

    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public Long getCodAvisoLectura() {
        return codAvisoLectura;
    }

    public void setCodAvisoLectura(Long codAvisoLectura) {
        this.codAvisoLectura = codAvisoLectura;
    }

    public String getCodTipoAviso() {
        return codTipoAviso;
    }

    public void setCodTipoAviso(String codTipoAviso) {
        this.codTipoAviso = codTipoAviso;
    }
}
