/*
 * Gathers the new values for an existing booking, each with a plain getter and setter. These are
 * the booking code to change, the classroom, the day, the start and end times, an optional student
 * and the language.
 */
package gal.xunta.profesorado.services.model.booking;

/**
 * Request values for changing booking codReserva. Every field stays null until its setter is
 * called.
 */
public class EditBookBody {
    private Long codReserva;
    /**
     * codAula is a String here while GetPersonBookingBody keeps its codAula as a Long, so the two
     * cannot be copied across directly.
     */
    private String codAula;
    /**
     * fecha, horaInicio and horaFin are plain strings; nothing here checks their format or that
     * the end follows the start.
     */
    private String fecha;
    private String horaInicio;
    private String horaFin;
    private Long codAlumno;
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getCodReserva() {
        return codReserva;
    }

    public void setCodReserva(Long codReserva) {
        this.codReserva = codReserva;
    }

    public String getCodAula() {
        return codAula;
    }

    public void setCodAula(String codAula) {
        this.codAula = codAula;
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

    public Long getCodAlumno() {
        return codAlumno;
    }

    public void setCodAlumno(Long codAlumno) {
        this.codAlumno = codAlumno;
    }
}
