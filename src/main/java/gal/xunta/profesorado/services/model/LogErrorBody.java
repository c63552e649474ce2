/*
 * Pairs a LogErrorBodyContent with a language string, using plain accessors.
 */
package gal.xunta.profesorado.services.model;

import com.google.gson.annotations.SerializedName;

public class LogErrorBody {

    /**
     * Gson reads and writes this field under the key log-error, a name Java cannot use for a
     * field.
     */
    @SerializedName(value = "log-error")
    private LogErrorBodyContent logError;

    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public LogErrorBodyContent getLogError() {
        return logError;
    }

    public void setLogError(LogErrorBodyContent logError) {
        this.logError = logError;
    }
}
