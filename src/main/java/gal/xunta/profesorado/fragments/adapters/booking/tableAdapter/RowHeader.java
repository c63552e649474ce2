/*
 * Wraps one Classroom as a table row header. BookingTableAdapter reads its espazo description for
 * the row label.
 */
package gal.xunta.profesorado.fragments.adapters.booking.tableAdapter;

import gal.xunta.profesorado.services.model.booking.Classroom;

public class RowHeader {

    private Classroom classroom;

    public RowHeader(Classroom classroom){
        this.classroom = classroom;
    }

    public Classroom getClassroom() { return classroom; }

}
