package gal.xunta.profesorado.services.model.chat;

/**
 * A chat participant from list-users-chat. estado is "Pendente" for a participant who has not
 * accepted yet; any other value counts as confirmed.
 */
public class ChatUser {

    private String nomeCompleto;
    private String estado;

    public String getNomeCompleto() {
        return nomeCompleto;
    }

    public String getEstado() {
        return estado;
    }
}
