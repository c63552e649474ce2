/*
 * Request body with a user code, a language and the dt_ pair. It is the same shape as the message
 * variant, minus the chat-selection fields.
 */
package gal.xunta.profesorado.services.model.chat;

public class MailBoxBody {

    private Long codUsuario;
    private String language;
    /**
     * These are primitive ints, so a fresh instance holds 0 for both. An unset value is therefore
     * written as 0 rather than left out. codUsuario instead stays null until set.
     */
    private int dt_indice_primeiro;
    private int dt_tamano_paxina;

    public Long getCodUsuario() {
        return codUsuario;
    }

    public void setCodUsuario(Long codUsuario) {
        this.codUsuario = codUsuario;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getDt_indice_primeiro() {
        return dt_indice_primeiro;
    }

    public void setDt_indice_primeiro(int dt_indice_primeiro) {
        this.dt_indice_primeiro = dt_indice_primeiro;
    }

    public int getDt_tamano_paxina() {
        return dt_tamano_paxina;
    }

    public void setDt_tamano_paxina(int dt_tamano_paxina) {
        this.dt_tamano_paxina = dt_tamano_paxina;
    }
}
