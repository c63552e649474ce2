/*
 * Groups SessionDTO lists under pending and confirmed, together with a separate count.
 */
package gal.xunta.profesorado.services.model;

import java.util.List;

public class SessionWrapperDTO {
    private List<SessionDTO> pending;
    private List<SessionDTO> confirmed;
    /**
     * total is set on its own and is not derived from the list sizes, so it need not equal the
     * sizes of pending and confirmed added together.
     */
    private Integer total;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<SessionDTO> getPending() {
        return pending;
    }

    public void setPending(List<SessionDTO> pending) {
        this.pending = pending;
    }

    public List<SessionDTO> getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(List<SessionDTO> confirmed) {
        this.confirmed = confirmed;
    }
}
