package gal.xunta.profesorado.activity.model;

/**
 * One row of the listar-faltas-docente reply, filled by Gson from the JSON keys matching these
 * field names. Every field is a String or a boxed number, so any of them may be null when the
 * reply leaves it out.
 */
public class Fault {

    /**
     * Justification id, sent back in FaultDetailBody and JustifyPair
     */
    private Long codXustificacion;

    /**
     * Justification state code: "X" justified, "P" presented
     */
    private String codEstadoXustificacion;

    /**
     * Justification state text, as sent by the server
     */
    private String estadoXustificacion;

    /**
     * Fault date, dd/MM/yyyy
     */
    private String data;

    /**
     * Submission date, dd/MM/yyyy; the list is grouped by day on it
     */
    private String dataPresentacion;

    /**
     * Session start time
     */
    private String inicioSesion;

    /**
     * Session end time
     */
    private String finSesion;

    /**
     * Subject description
     */
    private String descMateria;

    /**
     * Fault type description
     */
    private String descTipoFalta;

    /**
     * Student name
     */
    private String nomeAlumno;

    /**
     * Course name; may be null
     */
    private String nomeCurso;

    /**
     * Total number of records of the query, repeated on every row (for paging)
     */
    private Integer dtTotal;

    /**
     * dataPresentacion in milliseconds. Not part of the reply: FaultsFragment computes it, and
     * transient keeps Gson from reading or writing it.
     */
    private transient Long dateMillis;

    public Long getCodXustificacion() {
        return codXustificacion;
    }

    public String getCodEstadoXustificacion() {
        return codEstadoXustificacion;
    }

    public void setCodEstadoXustificacion(String codEstadoXustificacion) {
        this.codEstadoXustificacion = codEstadoXustificacion;
    }

    public String getEstadoXustificacion() {
        return estadoXustificacion;
    }

    public String getData() {
        return data;
    }

    public String getDataPresentacion() {
        return dataPresentacion;
    }

    public String getInicioSesion() {
        return inicioSesion;
    }

    public String getFinSesion() {
        return finSesion;
    }

    public String getDescMateria() {
        return descMateria;
    }

    public String getDescTipoFalta() {
        return descTipoFalta;
    }

    public String getNomeAlumno() {
        return nomeAlumno;
    }

    public String getNomeCurso() {
        return nomeCurso;
    }

    public Integer getDtTotal() {
        return dtTotal;
    }

    public Long getDateMillis() {
        return dateMillis;
    }

    public void setDateMillis(Long dateMillis) {
        this.dateMillis = dateMillis;
    }
}
