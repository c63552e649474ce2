/*
 * Carries a list of ChatUser under "records". getRecords() returns null, not an empty list, when
 * that key is missing.
 */
package gal.xunta.profesorado.services.model.chat;

import java.util.List;

public class ChatUserResponse {

    private List<ChatUser> records;

    public List<ChatUser> getRecords() {
        return records;
    }

    public void setRecords(List<ChatUser> records) {
        this.records = records;
    }
}
