/*
 * Collects the values for a new booking request: centre and classroom codes, two Long person
 * codes, a profile code, date and time strings, free-text notes and a language. The accessors come
 * in a different order from the fields, but each pairs with one field and none of them validates.
 */
package gal.xunta.profesorado.services.model.booking;

public class NewBookBody {

    private Long codCentro;
    private String codAula;
    /**
     * codAlumno and codPersoa are both Long, so swapping them still compiles, and each must be set
     * from its matching source.
     */
    private Long codAlumno;
    private Long codPersoa;
    private String doiParaQuenReserva;
    /**
     * This is an Integer here while ClassroomBook holds a Long, so filling it from a booking needs
     * intValue, which truncates values outside the int range.
     */
    private Integer codPerfil;
    /**
     * fecha, horaInicio and horaFin are strings with no format or ordering checks here.
     */
    private String fecha;
    private String horaInicio;
    private String horaFin;
    private String observacions;
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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

    public Long getCodPersoa() {
        return codPersoa;
    }

    public void setCodPersoa(Long codPersoa) {
        this.codPersoa = codPersoa;
    }

    public String getDoiParaQuenReserva() {
        return doiParaQuenReserva;
    }

    public void setDoiParaQuenReserva(String doiParaQuenReserva) {
        this.doiParaQuenReserva = doiParaQuenReserva;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public Integer getCodPerfil() {
        return codPerfil;
    }

    public void setCodPerfil(Integer codPerfil) {
        this.codPerfil = codPerfil;
    }

    public String getObservacions() {
        return observacions;
    }

    public void setObservacions(String observacions) {
        this.observacions = observacions;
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

    public Long getCodAlumno() {
        return codAlumno;
    }

    public void setCodAlumno(Long codAlumno) {
        this.codAlumno = codAlumno;
    }
}
