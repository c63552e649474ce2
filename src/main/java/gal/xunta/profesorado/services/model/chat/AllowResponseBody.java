package gal.xunta.profesorado.services.model.chat;

/**
 * Body of set-response-chat, which turns replies to a chat on or off.
 */
public class AllowResponseBody {

    private Long codChat;
    /**
     * "S" allows replies, "N" forbids them.
     */
    private String admiteResposta;
    private String language;

    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }

    public void setAdmiteResposta(String admiteResposta) {
        this.admiteResposta = admiteResposta;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
