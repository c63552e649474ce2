/*
 * Gathers the values sent to cancel a booking, each with a plain getter and setter. All three stay
 * null until their setter is called.
 */
package gal.xunta.profesorado.services.model.booking;

/**
 * Request values for cancelling booking codReserva.
 */
public class CancelBookBody {
    private Long codReserva;
    /**
     * Student code beside the booking code; nothing here requires it to be set.
     */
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

    public Long getCodAlumno() {
        return codAlumno;
    }

    public void setCodAlumno(Long codAlumno) {
        this.codAlumno = codAlumno;
    }
}
