/*
 * Plain mutable record of one fault detail, holding identifying codes, dates and session times,
 * descriptive texts, justification state and a file path. Every field has a getter and a setter
 * with no checks, so any value, including null, is stored as given. Nothing here parses, formats
 * or cross-checks the values; callers read and fill the fields directly.
 */
package gal.xunta.profesorado.activity.model;

public class FaultDetail {
    /**
     * The codes are boxed Long, so they start as null and can stay null when no value is supplied.
     */
    private Long codigo, codMatricula, codPersoa;
    /**
     * Dates and session times are kept as strings in whatever format the source supplied, so
     * compare or sort them only after parsing.
     */
    private String dataFalta;
    private String dataXustificacion;
    private String inicioSesion;
    private String finSesion;
    private String causaFalta;
    private String nomeAlumno;
    private String rutaFicheiro;
    /**
     * codMateria is a String while codTipoMateria is an Integer, so the two codes are not
     * interchangeable.
     */
    private String codMateria;
    private Integer codTipoMateria;
    /**
     * codEstadoXustificacion holds a code as a String and estadoXustificacion holds a separate
     * text; nothing here keeps the two consistent.
     */
    private String codEstadoXustificacion;
    private String descMateria;
    /**
     * descMateria and descTipoFalta are stored text, set independently of any code field.
     */
    private String descTipoFalta;
    private String  estadoXustificacion;

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public Long getCodMatricula() {
        return codMatricula;
    }

    public void setCodMatricula(Long codMatricula) {
        this.codMatricula = codMatricula;
    }

    public Long getCodPersoa() {
        return codPersoa;
    }

    public void setCodPersoa(Long codPersoa) {
        this.codPersoa = codPersoa;
    }

    public String getDataFalta() {
        return dataFalta;
    }

    public void setDataFalta(String dataFalta) {
        this.dataFalta = dataFalta;
    }

    public String getDataXustificacion() {
        return dataXustificacion;
    }

    public void setDataXustificacion(String dataXustificacion) {
        this.dataXustificacion = dataXustificacion;
    }

    public String getInicioSesion() {
        return inicioSesion;
    }

    public void setInicioSesion(String inicioSesion) {
        this.inicioSesion = inicioSesion;
    }

    public String getFinSesion() {
        return finSesion;
    }

    public void setFinSesion(String finSesion) {
        this.finSesion = finSesion;
    }

    public String getCausaFalta() {
        return causaFalta;
    }

    public void setCausaFalta(String causaFalta) {
        this.causaFalta = causaFalta;
    }

    public String getNomeAlumno() {
        return nomeAlumno;
    }

    public void setNomeAlumno(String nomeAlumno) {
        this.nomeAlumno = nomeAlumno;
    }

    public String getRutaFicheiro() {
        return rutaFicheiro;
    }

    public void setRutaFicheiro(String rutaFicheiro) {
        this.rutaFicheiro = rutaFicheiro;
    }

    public String getCodMateria() {
        return codMateria;
    }

    public void setCodMateria(String codMateria) {
        this.codMateria = codMateria;
    }

    public Integer getCodTipoMateria() {
        return codTipoMateria;
    }

    public void setCodTipoMateria(Integer codTipoMateria) {
        this.codTipoMateria = codTipoMateria;
    }

    public String getCodEstadoXustificacion() {
        return codEstadoXustificacion;
    }

    public void setCodEstadoXustificacion(String codEstadoXustificacion) {
        this.codEstadoXustificacion = codEstadoXustificacion;
    }

    public String getDescMateria() {
        return descMateria;
    }

    public void setDescMateria(String descMateria) {
        this.descMateria = descMateria;
    }

    public String getDescTipoFalta() {
        return descTipoFalta;
    }

    public void setDescTipoFalta(String descTipoFalta) {
        this.descTipoFalta = descTipoFalta;
    }

    public String getEstadoXustificacion() {
        return estadoXustificacion;
    }

    public void setEstadoXustificacion(String estadoXustificacion) {
        this.estadoXustificacion = estadoXustificacion;
    }
}
