/*
 * Holds the request values for a lookup: a centre code, a person code, a date string and a
 * language. Each stays null until set, and nothing here validates them.
 */
package gal.xunta.profesorado.services.model.booking;

public class GetCentreBookingBody {
    private Long codCentro;
    private Long codPersoa;
    /**
     * The date stays a plain string, and its format is up to the caller.
     */
    private String fecha;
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

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public Long getCodPersoa() {
        return codPersoa;
    }

    public void setCodPersoa(Long codPersoa) {
        this.codPersoa = codPersoa;
    }
}
