package gal.xunta.profesorado.services.model.chat;

import java.util.List;

/**
 * One page of a chat's messages. total counts every message of the chat, not just this page;
 * both fields are null when their key is missing.
 */
public class ChatMessageList {

    private Integer total;
    private List<ChatMessage> records;

    public Integer getTotal() {
        return total;
    }

    public List<ChatMessage> getRecords() {
        return records;
    }
}
