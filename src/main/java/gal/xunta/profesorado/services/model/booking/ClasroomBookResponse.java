/*
 * Wraps the list of ClassroomBook entries under reservas.
 */
package gal.xunta.profesorado.services.model.booking;

import java.util.List;

public class ClasroomBookResponse {

    /**
     * The field is package-private, so code in this package can reach it without the accessors.
     */
    List<ClassroomBook> reservas;

    public List<ClassroomBook> getReservas() {
        return reservas;
    }

    public void setReservas(List<ClassroomBook> reservas) {
        this.reservas = reservas;
    }
}
