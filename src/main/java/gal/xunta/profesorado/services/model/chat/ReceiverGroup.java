package gal.xunta.profesorado.services.model.chat;

import java.util.List;

/**
 * The possible receivers of a new chat: plain receivers and teachers. Either list is null when
 * its key is missing.
 */
public class ReceiverGroup {

    private List<ListReceiver> listReceivers;
    private List<Teacher> teachers;

    public List<ListReceiver> getListReceivers() {
        return listReceivers;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }
}
