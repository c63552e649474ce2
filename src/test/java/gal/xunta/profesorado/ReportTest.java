/*
 * Exercises the complaint form opened from the drawer: the screen's e-mail checks, the
 * confirmation dialog, and what the backend stores or refuses. openReport logs in and waits for
 * the send button, send fills both fields and presses it, and confirm accepts the latest
 * AlertDialog and returns the text of the dialog that answers it. Dialog identity from
 * ShadowAlertDialog.getLatestAlertDialog shows whether any dialog opened, and the backend's
 * denuncias list is counted to show whether anything was stored.
 */
package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import gal.xunta.profesorado.activity.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportTest extends TestApp {
    private static MainActivity openReport() {
        MainActivity main = TestApp.login();
        main.findViewById(R.id.menu_options_ll_report).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.report_send_button) != null);
        return main;
    }

    /** Fills the form, presses send and returns the e-mail field. */
    private static EditText send(MainActivity main, String email, String text) {
        EditText mail = main.findViewById(R.id.report_email_et);
        mail.setText(email);
        ((EditText) main.findViewById(R.id.report_message_et)).setText(text);
        main.findViewById(R.id.report_send_button).performClick();
        TestApp.waitFor(() -> true);
        // The e-mail field is returned so callers can read the error set on it.
        return mail;
    }

    /** Accepts the confirmation and returns the message of the dialog that answers. */
    private static String confirm(MainActivity main) {
        AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
        // Fails unless the latest dialog is the confirmation, so the send must have passed the
        // screen's checks.
        assertEquals(main.getString(R.string.report_confirmation), shadowMessage(confirmation));
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until a different dialog becomes the latest one, which is the answer to the send.
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirmation);
        return shadowMessage(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static String shadowMessage(AlertDialog dialog) {
        // Reads the platform's android.R.id.message view; a dialog without that view makes this
        // throw.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void complaintChecksTheEmailAndIsStored() {
        MainActivity main = openReport();
        // The latest dialog before any send, possibly null; assertSame against it proves a
        // rejected address opens no dialog.
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.error_report_email_empty), send(main, "", "La app se cierra").getError().toString());
        assertSame(none, ShadowAlertDialog.getLatestAlertDialog());
        // An address with nothing after the @ gives the invalid error rather than the empty one.
        assertEquals(main.getString(R.string.error_report_email_invalid), send(main, "uxia.castro@", "La app se cierra").getError().toString());
        assertSame(none, ShadowAlertDialog.getLatestAlertDialog());
        // Nothing is stored while the form is rejected on screen.
        assertEquals(0, backend.list("report", "denuncias").size());

        send(main, "uxia.castro@edu.example", "A aplicación péchase ao abrir as faltas.");
        assertEquals(main.getString(R.string.report_success), confirm(main));
        assertEquals(1, backend.list("report", "denuncias").size());
        JsonObject stored = backend.list("report", "denuncias").get(0).getAsJsonObject();
        assertEquals("uxia.castro@edu.example", stored.get("correoContacto").getAsString());
        assertEquals("A aplicación péchase ao abrir as faltas.", stored.get("textoDenuncia").getAsString());
        // The stored complaint carries person code 1001, although the form has no field for it.
        assertEquals(1001, stored.get("codPersoa").getAsLong());
        // The message field is cleared after a successful send.
        assertEquals("", ((EditText) main.findViewById(R.id.report_message_et)).getText().toString());
    }

    @Test
    public void aRefusedComplaintShowsTheErrorDialog() {
        MainActivity main = openReport();
        // Counted before sending so the check does not depend on complaints already held by the
        // backend.
        int before = backend.list("report", "denuncias").size();
        // Blank text passes the screen's check but the server refuses it (2xx error body).
        send(main, "uxia.castro@edu.example", "   ");
        // The confirmation is still shown, but the dialog that follows carries report_error.
        assertEquals(main.getString(R.string.report_error), confirm(main));
        assertEquals(before, backend.list("report", "denuncias").size());
        // The call did reach the server, so the refusal came from the backend and not from the
        // form.
        assertTrue(backend.calls().contains("set-teacher-complaints"));
    }
}
