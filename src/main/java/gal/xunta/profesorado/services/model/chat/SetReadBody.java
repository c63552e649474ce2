/*
 * Holds a chat code, a message id, a user code and a language as nullable values with plain
 * accessors. It carries the same codChat, idMessage and codUsuario as SetMessageReadBodyContent,
 * but flat next to the language rather than nested, and without receiver fields.
 */
package gal.xunta.profesorado.services.model.chat;

public class SetReadBody {

    private Long   codChat;
    private Long   idMessage;
    private Long   codUsuario;
    private String language;


    public Long getCodChat() {
        return codChat;
    }


    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }


    public Long getIdMessage() {
        return idMessage;
    }


    public void setIdMessage(Long idMessage) {
        this.idMessage = idMessage;
    }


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

}
