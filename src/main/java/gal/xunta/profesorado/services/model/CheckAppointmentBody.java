package gal.xunta.profesorado.services.model;

/**
 * Request body of consultar-cita. Only the language is sent.
 */
public class CheckAppointmentBody {

    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
