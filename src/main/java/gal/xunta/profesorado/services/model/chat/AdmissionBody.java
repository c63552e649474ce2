/*
 * Request body that pairs a language with a nested admission payload. Gson can write it as JSON,
 * with the payload under a hyphenated key.
 */
package gal.xunta.profesorado.services.model.chat;

import com.google.gson.annotations.SerializedName;

public class AdmissionBody {

    private String language;

    /**
     * Gson reads and writes this field under "set-group-admission", which is not a legal Java
     * identifier. Renaming the field leaves the JSON key unchanged.
     */
    @SerializedName("set-group-admission")
    private AdmissionBodyContent setGroupAdmission;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public AdmissionBodyContent getSetGroupAdmission() {
        return setGroupAdmission;
    }

    public void setSetGroupAdmission(AdmissionBodyContent setGroupAdmission) {
        this.setGroupAdmission = setGroupAdmission;
    }
}
