package gal.xunta.profesorado.services.model.chat;

/**
 * Body of list-groups-chat: the groups taking part in one chat.
 */
public class GroupBody {

    private Long codChat;
    private String language;

    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
