/*
 * Gathers the values sent to validate a token: the token text, a Long creation value for the
 * refresh token, a device id string, a person code and a language.
 */
package gal.xunta.profesorado.services.model;

public class ValidateTokenRequestDTO {

    /**
     * Initialised to an empty string rather than null, so getToken returns a non-null value unless
     * setToken is given null.
     */
    private String token = "";

    private Long creationDateTokenRefresh;

    private String idDispositivo;

    private Long codPersoa;
    private String language;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getCreationDateTokenRefresh() {
        return creationDateTokenRefresh;
    }

    public void setCreationDateTokenRefresh(Long creationDateTokenRefresh) {
        this.creationDateTokenRefresh = creationDateTokenRefresh;
    }

    public String getIdDispositivo() {
        return idDispositivo;
    }

    public void setIdDispositivo(String idDispositivo) {
        this.idDispositivo = idDispositivo;
    }

    public Long getCodPersoa() {
        return codPersoa;
    }

    public void setCodPersoa(Long codPersoa) {
        this.codPersoa = codPersoa;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
