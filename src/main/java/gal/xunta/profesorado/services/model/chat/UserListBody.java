/*
 * Holds a chat code, a language and a soloActivos value as nullable fields with plain accessors.
 */
package gal.xunta.profesorado.services.model.chat;

public class UserListBody {

    private Long   codChat;
    private String language;
    /**
     * A String rather than a boolean, so it is stored unchanged and the values it accepts are set
     * by whatever reads it.
     */
    private String soloActivos;


    public String getLanguage() {
        return language;
    }


    public void setLanguage(String language) {
        this.language = language;
    }


    public Long getCodChat() {
        return codChat;
    }


    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }


    public String getSoloActivos() {
        return soloActivos;
    }


    public void setSoloActivos(String soloActivos) {
        this.soloActivos = soloActivos;
    }

}
