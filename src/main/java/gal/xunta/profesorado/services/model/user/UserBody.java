/*
 * Collects the six string fields of the teacher login request through setters. The class has no
 * getters and does no checks, so any field whose setter is never called stays null.
 */
package gal.xunta.profesorado.services.model.user;

/**
 * Body of the teacher login request.
 */
public class UserBody {

    private String canal;
    private String language;
    private String version;
    private String idDispositivo;
    private String usuarioEdu;
    /**
     * Kept exactly as passed to setPassword; nothing here trims or encodes it.
     */
    private String password;

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setIdDispositivo(String idDispositivo) {
        this.idDispositivo = idDispositivo;
    }

    public void setUsuarioEdu(String usuarioEdu) {
        this.usuarioEdu = usuarioEdu;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
