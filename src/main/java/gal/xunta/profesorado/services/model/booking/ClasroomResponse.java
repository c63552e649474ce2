/*
 * Wraps the list of Classroom entries under aulasReservables, and the field has package access, so
 * the accessors are not the only way in.
 */
package gal.xunta.profesorado.services.model.booking;

import java.util.List;

public class ClasroomResponse {

    List<Classroom> aulasReservables;

    public List<Classroom> getAulasReservables() {
        return aulasReservables;
    }

    public void setAulasReservables(List<Classroom> aulasReservables) {
        this.aulasReservables = aulasReservables;
    }
}
