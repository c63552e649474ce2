/*
 * Envelope whose only content is the chat listing under the key "result". Callers unwrap it with
 * getResult(), which returns null if that key was absent.
 */
package gal.xunta.profesorado.services.model.chat;

public class ChatGroupListWrapper {

    private ChatGroupList result;

    public ChatGroupList getResult() {
        return result;
    }

    public void setResult(ChatGroupList result) {
        this.result = result;
    }
}
