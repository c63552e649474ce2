/*
 * Request body that names a chat, a message within it, its creator and a language.
 */
package gal.xunta.profesorado.services.model.chat;

public class DeleteBody {

    private Long codChat;
    /**
     * The message and creator codes are independent Long wrappers. Nothing here requires both to
     * be set together with codChat.
     */
    private Long codMensaxe;
    private Long codCreador;
    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Long getCodMensaxe() {
        return codMensaxe;
    }

    public void setCodMensaxe(Long codMensaxe) {
        this.codMensaxe = codMensaxe;
    }

    public Long getCodCreador() {
        return codCreador;
    }

    public void setCodCreador(Long codCreador) {
        this.codCreador = codCreador;
    }

    public Long getCodChat() {
        return codChat;
    }

    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }
}
