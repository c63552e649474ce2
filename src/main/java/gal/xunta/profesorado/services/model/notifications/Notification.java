/*
 * Plain data holder for one notice, with text, validity and publication dates as strings,
 * read-state fields, listing counters and a type object. Fields have no access modifier, so
 * classes in this package can read and write them directly as well as through the accessors.
 */
package gal.xunta.profesorado.services.model.notifications;

public class Notification {

    /**
     * notification code
     */
    Long codigo;
    /**
     * header
     */
    String titularAviso;
    /**
     * content
     */
    String descricionAviso;
    /**
     * data since
     */
    String dataInicioValidez;
    /**
     * data to
     */
    String dataFinValidez;
    /**
     * publication date
     */
    String dataPublicacion;
    /**
     * prof to show
     */
    Long codAvisoLectura;
    /**
     * prof state 1=true
     */
    Boolean leido;
    /**
     * to list
     */
    Long dtTotal;
    /**
     * to list
     */
    Long rownum;
    /**
     * notification type
     */
    NotificationType tipoAviso;

    /**
     * The notice code and codAvisoLectura are separate Long values; both may be null if the source
     * omitted them.
     */
    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public String getTitularAviso() {
        return titularAviso;
    }

    public void setTitularAviso(String titularAviso) {
        this.titularAviso = titularAviso;
    }

    public String getDescricionAviso() {
        return descricionAviso;
    }

    public void setDescricionAviso(String descricionAviso) {
        this.descricionAviso = descricionAviso;
    }

    public String getDataInicioValidez() {
        return dataInicioValidez;
    }

    public void setDataInicioValidez(String dataInicioValidez) {
        this.dataInicioValidez = dataInicioValidez;
    }

    public String getDataFinValidez() {
        return dataFinValidez;
    }

    public void setDataFinValidez(String dataFinValidez) {
        this.dataFinValidez = dataFinValidez;
    }

    public String getDataPublicacion() {
        return dataPublicacion;
    }

    public void setDataPublicacion(String dataPublicacion) {
        this.dataPublicacion = dataPublicacion;
    }

    public Long getCodAvisoLectura() {
        return codAvisoLectura;
    }

    public void setCodAvisoLectura(Long codAvisoLectura) {
        this.codAvisoLectura = codAvisoLectura;
    }

    /**
     * Boolean wrapper, so it can be null as well as true or false; unboxing it without a check
     * throws NullPointerException.
     */
    public Boolean getLeido() {
        return leido;
    }

    public void setLeido(Boolean leido) {
        this.leido = leido;
    }

    /**
     * dtTotal and rownum come along with each listed notice, so every item carries the list total
     * and its own position.
     */
    public Long getDtTotal() {
        return dtTotal;
    }

    public void setDtTotal(Long dtTotal) {
        this.dtTotal = dtTotal;
    }

    public Long getRownum() {
        return rownum;
    }

    public void setRownum(Long rownum) {
        this.rownum = rownum;
    }

    /**
     * The type is a NotificationType object here, while SetNotificationsReadBody sends the type as
     * a String code.
     */
    public NotificationType getTipoAviso() {
        return tipoAviso;
    }

    public void setTipoAviso(NotificationType tipoAviso) {
        this.tipoAviso = tipoAviso;
    }
}
