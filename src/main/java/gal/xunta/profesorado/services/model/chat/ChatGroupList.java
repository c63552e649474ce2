/*
 * Page of chat entries: a total, the ChatGroup records and a ReceiverGroup. It sits inside
 * ChatGroupListWrapper.result.
 */
package gal.xunta.profesorado.services.model.chat;

import java.util.List;

public class ChatGroupList {

    /**
     * The total is stored on its own. Nothing here keeps it equal to records.size(), so it can
     * exceed the list length when the list holds only one page.
     */
    private Integer total;
    private List<ChatGroup> records;
    private ReceiverGroup receivers;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<ChatGroup> getRecords() {
        return records;
    }

    public void setRecords(List<ChatGroup> records) {
        this.records = records;
    }

    public ReceiverGroup getReceivers() {
        return receivers;
    }

    public void setReceivers(ReceiverGroup receivers) {
        this.receivers = receivers;
    }
}
