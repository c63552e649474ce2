/*
 * Request body for a user report: language, free comment text and a contact mail, all stored as
 * given.
 */
package gal.xunta.profesorado.services.model.report;

public class ReportBody {

    /**
     * language. 02:EN,03:CAS,04:GAL
     */
    private String language;

    /**
     * user's comment
     */
    private String textoDenuncia;

    /**
     * user's mail to report
     */
    private String correoContacto;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTextoDenuncia() {
        return textoDenuncia;
    }

    public void setTextoDenuncia(String textoDenuncia) {
        this.textoDenuncia = textoDenuncia;
    }

    public String getCorreoContacto() {
        return correoContacto;
    }

    /**
     * No mail format check is done here, so an empty or malformed address is passed through
     * unchanged.
     */
    public void setCorreoContacto(String correoContacto) {
        this.correoContacto = correoContacto;
    }
}
