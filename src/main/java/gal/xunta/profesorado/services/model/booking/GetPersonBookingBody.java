/*
 * Gathers the filters of a booking search. These are the person, centre, classroom, classroom
 * type, day, time window and language, each with a plain getter and setter. The caller sets the
 * filters it needs and leaves the rest unset.
 */
package gal.xunta.profesorado.services.model.booking;

/**
 * Request values for searching one person's bookings. Unset filters stay null and Gson leaves
 * them out of the JSON.
 */
public class GetPersonBookingBody {
    private Long codPersoa;
    private Long codCentro;
    /**
     * A Long here but a String in EditBookBody, so a value read from one needs converting before
     * it goes into the other.
     */
    private Long codAula;
    private Long codTipoAula;
    private String fecha;
    /**
     * horaInicio and horaFin are plain strings with no check on format or order, so either can be
     * set without the other.
     */
    private String horaInicio;
    private String horaFin;
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getCodPersoa() {
        return codPersoa;
    }

    public void setCodPersoa(Long codPersoa) {
        this.codPersoa = codPersoa;
    }

    public Long getCodCentro() {
        return codCentro;
    }

    public void setCodCentro(Long codCentro) {
        this.codCentro = codCentro;
    }

    public Long getCodAula() {
        return codAula;
    }

    public void setCodAula(Long codAula) {
        this.codAula = codAula;
    }

    public Long getCodTipoAula() {
        return codTipoAula;
    }

    public void setCodTipoAula(Long codTipoAula) {
        this.codTipoAula = codTipoAula;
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
