/*
 * Request body that identifies a chat and a user, plus a language.
 */
package gal.xunta.profesorado.services.model.chat;

public class DeleteChatBody {

    private Long codChat;
    private Long codUsuario;
    private String language;

    public Long getCodUsuario() {
        return codUsuario;
    }

    public void setCodUsuario(Long codUsuario) {
        this.codUsuario = codUsuario;
    }

    public Long getCodChat() {
        return codChat;
    }

    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
