/*
 * Describes one session on a given date: subject and group names, start and end text, and Long
 * codes for the session, day, subject type, real subject, group, centre and timetable subgroup. It
 * is a mutable bean that checks nothing, and any field may be null. Its field names match the same
 * fields in FaultInsertionStudents, so a by-name copy fills those fields of a student row.
 */
package gal.xunta.profesorado.services.model.faultInsertion;

public class FaultInsertionDate {

    /**
     * dataFalta, inicioSesion and finSesion are unparsed text, so no date or time format, and no
     * order between start and end, is enforced here.
     */
    private String dataFalta;
    private String nomeMateria;
    private String nomeGrupo;
    private String inicioSesion;
    private String finSesion;
    /**
     * Session and day are separate codes; nothing derives one from the other or from dataFalta.
     */
    private Long   codSesion;
    private Long   codDia;
    private Long   codTipoMateria;
    /**
     * Only the real subject code is held here; FaultInsertionStudents also has codMateriaHorario,
     * which a copy from this class leaves null.
     */
    private Long   codMateriaReal;
    private Long   codGrupo;
    private Long   codCentro;
    private Long   codSubgrupoHorario;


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

 
    public Long getCodMateriaReal() {
        return codMateriaReal;
    }


    public void setCodMateriaReal(Long codMateriaReal) {
        this.codMateriaReal = codMateriaReal;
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


    public Long getCodSubgrupoHorario() {
        return codSubgrupoHorario;
    }


    public void setCodSubgrupoHorario(Long codSubgrupoHorario) {
        this.codSubgrupoHorario = codSubgrupoHorario;
    }

}
