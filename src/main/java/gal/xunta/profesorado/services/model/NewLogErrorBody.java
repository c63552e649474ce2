package gal.xunta.profesorado.services.model;

/**
 * Body sent by LogService.logErrorNew: the log-error fields at the top level, plus the language.
 */
public class NewLogErrorBody extends LogErrorBodyContent {

    private String language;

    public void setLanguage(String language) {
        this.language = language;
    }
}
