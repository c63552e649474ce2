package gal.xunta.profesorado.services.model.chat;

/**
 * A group taking part in a chat, one entry of the list-groups-chat array. Only the name is
 * mapped; Gson ignores any other keys.
 */
public class ChatCourses {

    private String nomeGrupo;

    public String getNomeGrupo() {
        return nomeGrupo;
    }
}
