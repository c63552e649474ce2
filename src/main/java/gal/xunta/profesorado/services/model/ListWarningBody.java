package gal.xunta.profesorado.services.model;

/**
 * Body of listar-tipos-apercibimento; only the language is sent.
 */
public class ListWarningBody {

    private String language;

    public void setLanguage(String language) {
        this.language = language;
    }
}
