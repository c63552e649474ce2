package gal.xunta.profesorado.services.model.chat;

/**
 * Body of sync-participants, sent by the teacher who owns the chat.
 */
public class SyncParticipantsBody {

    private Long codChat;
    private Long codProfesor;
    private String language;

    public void setCodChat(Long codChat) {
        this.codChat = codChat;
    }

    public void setCodProfesor(Long codProfesor) {
        this.codProfesor = codProfesor;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
