/*
 * Request body carrying a file path and a language code as plain strings; nothing is validated,
 * and each field stays null until its setter is called.
 */
package gal.xunta.profesorado.services.model.faults;

public class FaultFileBody {

    /**
     * filename to show
     */
    private String rutaFicheiro;

    /**
     * 02"EN";03"CAS";04"GL"
     */
    private String language;


    /**
     * Returns the path exactly as stored; no trimming or existence check happens here.
     */
    public String getRutaFicheiro() {
        return rutaFicheiro;
    }

    public void setRutaFicheiro(String rutaFicheiro) {
        this.rutaFicheiro = rutaFicheiro;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
