/*
 * Callback that hands a clicked ClassroomBook to whoever registered for clicks.
 */
package gal.xunta.profesorado.interfaces;

import gal.xunta.profesorado.services.model.booking.ClassroomBook;

public interface BookListener {
    void onBookClicked(ClassroomBook book);
}
