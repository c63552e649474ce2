/*
 * Envelope that holds a ChatMessageList under "result". getResult() returns null when the key is
 * missing.
 */
package gal.xunta.profesorado.services.model.chat;

public class ChatMessageListWrapper {

    private ChatMessageList result;

    public ChatMessageList getResult() {
        return result;
    }

    public void setResult(ChatMessageList result) {
        this.result = result;
    }
}
