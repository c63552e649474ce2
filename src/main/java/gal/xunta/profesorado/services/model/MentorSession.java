/*
 * Holds one record with ids, people's names, dates, a state string, confirmation and cancellation
 * texts, and editable and confirmable flags. Every getter returns its field unchanged, and every
 * setter stores the argument as given. Nothing is parsed, checked or derived, so the class
 * enforces no rules between fields.
 */
package gal.xunta.profesorado.services.model;

public class MentorSession {

    /**
     * Primitive booleans default to false, so a record built without them reads as neither
     * editable nor confirmable. The getters are named getEditable and getConfirmable rather than
     * in the is style.
     */
    private boolean editable;
    private boolean confirmable;
    /**
     * Ids are boxed Long, so an absent id is null, and unboxing one into a long would throw.
     */
    private Long codPersoa;
    private Long codAlumno;
    /**
     * rownum and dtTotal are boxed Integers, null when unset and stored without range checks.
     */
    private Integer rownum;
    private String idResponsable;
    private Long codigo;
    /**
     * Dates stay as strings in whatever format they were stored in; nothing here converts or
     * compares them.
     */
    private String dataSolicitude;
    private String observacions;
    /**
     * A free string, not an enum, so any value is accepted as it is.
     */
    private String estado;
    private String motivoConfirmacion;
    private String motivoCancelacion;
    private String autorCancelacion;
    private String nomeAlumno;
    private String nomeResponsable;
    private Integer dtTotal;
    private String dataTitoria;

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean getConfirmable() {
        return confirmable;
    }

    public void setConfirmable(boolean confirmable) {
        this.confirmable = confirmable;
    }

    public String getDataSolicitude() {
        return dataSolicitude;
    }

    public void setDataSolicitude(String dataSolicitude) {
        this.dataSolicitude = dataSolicitude;
    }

    public String getObservacions() {
        return observacions;
    }

    public void setObservacions(String observacions) {
        this.observacions = observacions;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public Long getCodAlumno() {
        return codAlumno;
    }

    public void setCodAlumno(Long codAlumno) {
        this.codAlumno = codAlumno;
    }

    public Long getCodPersoa() {
        return codPersoa;
    }

    public void setCodPersoa(Long codPersoa) {
        this.codPersoa = codPersoa;
    }

    public String getIdResponsable() {
        return idResponsable;
    }

    public void setIdResponsable(String idResponsable) {
        this.idResponsable = idResponsable;
    }

    public String getMotivoCancelacion() {
        return motivoCancelacion;
    }

    public void setMotivoCancelacion(String motivoCancelacion) {
        this.motivoCancelacion = motivoCancelacion;
    }

    public String getMotivoConfirmacion() {
        return motivoConfirmacion;
    }

    public void setMotivoConfirmacion(String motivoConfirmacion) {
        this.motivoConfirmacion = motivoConfirmacion;
    }

    public String getAutorCancelacion() {
        return autorCancelacion;
    }

    public void setAutorCancelacion(String autorCancelacion) {
        this.autorCancelacion = autorCancelacion;
    }

    public String getNomeAlumno() {
        return nomeAlumno;
    }

    public void setNomeAlumno(String nomeAlumno) {
        this.nomeAlumno = nomeAlumno;
    }

    public String getNomeResponsable() {
        return nomeResponsable;
    }

    public void setNomeResponsable(String nomeResponsable) {
        this.nomeResponsable = nomeResponsable;
    }

    public Integer getDtTotal() {
        return dtTotal;
    }

    public void setDtTotal(Integer dtTotal) {
        this.dtTotal = dtTotal;
    }

    public Integer getRownum() {
        return rownum;
    }

    public void setRownum(Integer rownum) {
        this.rownum = rownum;
    }

    public String getDataTitoria() {
        return dataTitoria;
    }

    public void setDataTitoria(String dataTitoria) {
        this.dataTitoria = dataTitoria;
    }
}
