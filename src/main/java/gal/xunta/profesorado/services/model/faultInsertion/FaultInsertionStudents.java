/*
 * Holds one student's row for a dated session: who the student is, the same session context as
 * FaultInsertionDate, and the fault and justification values. Lists of these rows travel in
 * FaultInsertionUpdateBody.listaxeFaltas. Every field is mutable and nullable, and nothing is
 * validated.
 */
package gal.xunta.profesorado.services.model.faultInsertion;

public class FaultInsertionStudents {

    /**
     * codAlumno and nomeAlumno are set separately; nothing keeps the code and the name consistent.
     */
    private Long   codAlumno;
    private String nomeAlumno;
    /**
     * The date and the session times are unparsed Strings, as in FaultInsertionDate.
     */
    private String dataFalta;
    private String nomeMateria;
    private String nomeGrupo;
    /**
     * codConvocatoria has no counterpart in FaultInsertionDate, so a row built from one stays null
     * here until it is set separately.
     */
    private Long   codConvocatoria;
    private String inicioSesion;
    private String finSesion;
    private Long   codSesion;
    private Long   codDia;
    private Long   codTipoMateria;
    /**
     * codMateriaHorario and codMateriaReal are separate codes; both are stored and neither is
     * derived from the other.
     */
    private Long   codMateriaHorario;
    private Long   codMateriaReal;
    /**
     * codTipoFalta, xustificada and codEstadoXustificacion are Strings stored unchanged, and no
     * link between them is enforced. For example, a justification state can be set while
     * xustificada is still null.
     */
    private String codTipoFalta;
    private String xustificada;
    private Long   codGrupo;
    private Long   codCentro;
    /**
     * codHorario is also missing from FaultInsertionDate, so the same by-name copy leaves it null.
     */
    private Long   codHorario;
    private Long   codSubgrupoHorario;
    private String codEstadoXustificacion;


    public Long getCodAlumno() {
        return codAlumno;
    }


    public void setCodAlumno(Long codAlumno) {
        this.codAlumno = codAlumno;
    }


    public String getNomeAlumno() {
        return nomeAlumno;
    }


    public void setNomeAlumno(String nomeAlumno) {
        this.nomeAlumno = nomeAlumno;
    }


    public String getDataFalta() {
        return dataFalta;
    }


    public void setDataFalta(String dataFalta) {
        this.dataFalta = dataFalta;
    }


    public String getNomeMateria() {
        return nomeMateria;
    }


    public void setNomeMateria(String nomeMateria) {
        this.nomeMateria = nomeMateria;
    }


    public String getNomeGrupo() {
        return nomeGrupo;
    }


    public void setNomeGrupo(String nomeGrupo) {
        this.nomeGrupo = nomeGrupo;
    }


    public Long getCodConvocatoria() {
        return codConvocatoria;
    }


    public void setCodConvocatoria(Long codConvocatoria) {
        this.codConvocatoria = codConvocatoria;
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


    public Long getCodSesion() {
        return codSesion;
    }


    public void setCodSesion(Long codSesion) {
        this.codSesion = codSesion;
    }


    public Long getCodDia() {
        return codDia;
    }


    public void setCodDia(Long codDia) {
        this.codDia = codDia;
    }


    public Long getCodTipoMateria() {
        return codTipoMateria;
    }


    public void setCodTipoMateria(Long codTipoMateria) {
        this.codTipoMateria = codTipoMateria;
    }


    public Long getCodMateriaHorario() {
        return codMateriaHorario;
    }


    public void setCodMateriaHorario(Long codMateriaHorario) {
        this.codMateriaHorario = codMateriaHorario;
    }


    public Long getCodMateriaReal() {
        return codMateriaReal;
    }


    public void setCodMateriaReal(Long codMateriaReal) {
        this.codMateriaReal = codMateriaReal;
    }


    public String getCodTipoFalta() {
        return codTipoFalta;
    }


    public void setCodTipoFalta(String codTipoFalta) {
        this.codTipoFalta = codTipoFalta;
    }


    public String getXustificada() {
        return xustificada;
    }


    public void setXustificada(String xustificada) {
        this.xustificada = xustificada;
    }


    public Long getCodGrupo() {
        return codGrupo;
    }


    public void setCodGrupo(Long codGrupo) {
        this.codGrupo = codGrupo;
    }


    public Long getCodCentro() {
        return codCentro;
    }


    public void setCodCentro(Long codCentro) {
        this.codCentro = codCentro;
    }


    public Long getCodHorario() {
        return codHorario;
    }


    public void setCodHorario(Long codHorario) {
        this.codHorario = codHorario;
    }


    public Long getCodSubgrupoHorario() {
        return codSubgrupoHorario;
    }


    public void setCodSubgrupoHorario(Long codSubgrupoHorario) {
        this.codSubgrupoHorario = codSubgrupoHorario;
    }


    public String getCodEstadoXustificacion() {
        return codEstadoXustificacion;
    }


    public void setCodEstadoXustificacion(String codEstadoXustificacion) {
        this.codEstadoXustificacion = codEstadoXustificacion;
    }

}
