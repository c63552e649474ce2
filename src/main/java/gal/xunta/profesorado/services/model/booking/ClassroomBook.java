/*
 * Holds one classroom booking, as listed by ClasroomBookResponse, in eleven fields with a getter
 * and setter each and no checks.
 */
package gal.xunta.profesorado.services.model.booking;

public class ClassroomBook {

    private Long codReserva;
    /**
     * codCentro and codAula have the same types as in Classroom, so a booking can be matched to
     * its room by comparing both. Use equals for the Long, since == compares boxed references.
     */
    private Long codCentro;
    private String codAula;
    private String aulaDesc;
    private Long codPersoaRealizaReserva;
    private String nomePersoaReserva;
    private String doiParaQuenReserva;
    /**
     * This is a Long here but an Integer in NewBookBody, so copying a value between the two needs
     * an explicit conversion. intValue keeps only the low 32 bits of values beyond the int range.
     */
    private Long codPerfil;
    /**
     * The date and both times stay as strings, and nothing here parses them or checks that
     * horaInicio comes before horaFin.
     */
    private String fecha;
    private String horaInicio;
    private String horaFin;

    public Long getCodReserva() {
        return codReserva;
    }

    public void setCodReserva(Long codReserva) {
        this.codReserva = codReserva;
    }

    public Long getCodCentro() {
        return codCentro;
    }

    public void setCodCentro(Long codCentro) {
        this.codCentro = codCentro;
    }

    public String getCodAula() {
        return codAula;
    }

    public void setCodAula(String codAula) {
        this.codAula = codAula;
    }

    public String getAulaDesc() {
        return aulaDesc;
    }

    public void setAulaDesc(String aulaDesc) {
        this.aulaDesc = aulaDesc;
    }

    public Long getCodPersoaRealizaReserva() {
        return codPersoaRealizaReserva;
    }

    public void setCodPersoaRealizaReserva(Long codPersoaRealizaReserva) {
        this.codPersoaRealizaReserva = codPersoaRealizaReserva;
    }

    public String getNomePersoaReserva() {
        return nomePersoaReserva;
    }

    public void setNomePersoaReserva(String nomePersoaReserva) {
        this.nomePersoaReserva = nomePersoaReserva;
    }

    public String getDoiParaQuenReserva() {
        return doiParaQuenReserva;
    }

    public void setDoiParaQuenReserva(String doiParaQuenReserva) {
        this.doiParaQuenReserva = doiParaQuenReserva;
    }

    public Long getCodPerfil() {
        return codPerfil;
    }

    public void setCodPerfil(Long codPerfil) {
        this.codPerfil = codPerfil;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public void setHoraFin(String horaFin) {
        this.horaFin = horaFin;
    }
}
