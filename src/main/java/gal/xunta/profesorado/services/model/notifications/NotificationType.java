package gal.xunta.profesorado.services.model.notifications;

/**
 * Notification type, from consultar-tipo-aviso-docente or nested in a Notification as tipoAviso.
 */
public class NotificationType {

    /**
     * type code ("X" all, "CP", "CG", "C", "A", "AP")
     */
    private String codigo;

    /**
     * description
     */
    private String descricion;

    /**
     * description in Castilian
     */
    private String descricionCast;

    /**
     * Used by Gson
     */
    public NotificationType() {
    }

    public NotificationType(String codigo, String descricion, String descricionCast) {
        this.codigo = codigo;
        this.descricion = descricion;
        this.descricionCast = descricionCast;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricion() {
        return descricion;
    }

    public String getDescricionCast() {
        return descricionCast;
    }
}
