/*
 * Pairs a receiver identifier with a display name.
 */
package gal.xunta.profesorado.services.model.chat;

public class ListReceiver {

    /**
     * The identifier is a Long wrapper, so a receiver entry can have a name with no id.
     */
    private Long idReceiver;
    private String name;

    public Long getIdReceiver() {
        return idReceiver;
    }

    public void setIdReceiver(Long idReceiver) {
        this.idReceiver = idReceiver;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
