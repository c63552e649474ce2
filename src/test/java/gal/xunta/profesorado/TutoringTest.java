/*
 * Checks the tutoring screens under Robolectric against the class's one test backend, always
 * signing in through the real login screen first. Most tests open tutoring from the drawer; one
 * opens it from a push intent. Actions go through the session detail screen: type a motive, press
 * confirm or reject, wait until the backend's stored cita changes state, then wait for the
 * overview to be rebuilt. Expected counts are read from the backend's "tutoring" data when each
 * assertion runs, and compared against a before value rather than fixed numbers, so a test does
 * not depend on what earlier tests in the run changed.
 */
package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.utils.PreferenceUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TutoringTest extends TestApp {
    /** Logs in, opens tutoring from the drawer and waits for the overview. */
    private static MainActivity openTutoring() {
        MainActivity main = TestApp.login();
        // The pending-notifications value arrives from a network answer after login, so the drawer
        // is clicked only once that answer has landed.
        TestApp.waitFor(() -> PreferenceUtils.getPendingNotifications() != null);
        main.findViewById(R.id.menu_options_ll_tutoring).performClick();
        waitForOverview(main);
        return main;
    }

    private static void waitForOverview(MainActivity main) {
        TestApp.waitFor(() -> {
            // The rejected list having an adapter is the sign the overview has loaded.
            RecyclerView rv = main.findViewById(R.id.fragment_tutoring_rv_rejected);
            return rv != null && rv.getAdapter() != null;
        });
        // The extra 50 ms of looper time lets the RecyclerViews lay out and bind their rows, so
        // find can reach the row views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The first view under root with this id whose text is this one, or null. */
    private static View find(View root, int id, String text) {
        // Depth-first and pre-order: a view matches only if it has the id, is a TextView and its
        // text is exactly equal; children are searched in index order and the first hit wins. Only
        // rows a RecyclerView has attached are searched.
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        return null;
    }

    private static JsonObject cita(long codigo) {
        // Reads the backend's citas on every call, so polling it inside waitFor sees each new
        // stored state; null when no cita has that codigo.
        for (JsonElement e : backend.list("tutoring", "citas"))
            if (e.getAsJsonObject().get("codigo").getAsLong() == codigo) return e.getAsJsonObject();
        return null;
    }

    private static int pendingInStub() {
        int n = 0;
        // Counts citas with codPersoa 1001 in state "E", the state a cita keeps until the tests
        // below see it become "C" on confirm or "A" on reject. This is the expected pending list
        // size and badge text.
        for (JsonElement e : backend.list("tutoring", "citas"))
            if (e.getAsJsonObject().get("codPersoa").getAsLong() == 1001 && "E".equals(e.getAsJsonObject().get("estado").getAsString())) n++;
        return n;
    }

    /** The drawer's pending tutoring badge ("0" while hidden). */
    private static String badge(MainActivity main) {
        // A hidden badge reads as "0", so it compares equal to String.valueOf(0) when nothing is
        // pending.
        if (main.findViewById(R.id.menu_options_rl_tutoring_notif).getVisibility() != View.VISIBLE) return "0";
        return ((TextView) main.findViewById(R.id.menu_options_tv_tutoring_notif)).getText().toString();
    }

    /** Opens the detail of a pending card (student name) from the overview. */
    private static void openPending(MainActivity main, String student) {
        // find returns the name TextView, and clicking its parent opens the detail. A student not
        // shown gives a NullPointerException here.
        View name = find(main.findViewById(R.id.fragment_tutoring_rv_pending), R.id.row_tpending_tv_student, student);
        ((View) name.getParent()).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_tutor_session_btn_reject) != null);
    }

    /**
     * The motive is typed before the button press because rejecting reads it; nothing is awaited
     * here, so callers wait on the backend's stored state.
     */
    private static void pressAndReturn(MainActivity main, int button, String motive) {
        ((EditText) main.findViewById(R.id.fragment_tutor_session_et_motive)).setText(motive);
        main.findViewById(button).performClick();
    }

    @Test
    public void overviewShowsPendingConfirmedAndRejectedByDay() {
        MainActivity main = openTutoring();
        View screen = main.findViewById(R.id.main_container);
        // The pending list must show exactly as many rows as the backend holds pending citas.
        assertEquals(pendingInStub(), ((RecyclerView) main.findViewById(R.id.fragment_tutoring_rv_pending)).getAdapter().getItemCount());
        assertNotNull(find(screen, R.id.row_tpending_tv_student, "Iago Méndez Castro"));
        // Confirmed sessions grouped by day: a coming one and a past one.
        assertNotNull(find(main.findViewById(R.id.fragment_tutoring_rv_confirmed), R.id.row_confirmed_tv_student, "Brais Fernández Lema"));
        // Rejected rows use the same row ids as confirmed ones; their motive field holds the
        // rejected_by_tutor text.
        assertNotNull(find(main.findViewById(R.id.fragment_tutoring_rv_rejected), R.id.row_confirmed_tv_student, "Lúa Pazos Rey"));
        assertNotNull(find(main.findViewById(R.id.fragment_tutoring_rv_rejected), R.id.row_confirmed_tv_motive,
                main.getString(R.string.rejected_by_tutor)));
        assertEquals(String.valueOf(pendingInStub()), badge(main));

        // See all pending: every pending session under its day.
        main.findViewById(R.id.fragment_tutoring_tv_see_all).performClick();
        // The pending-sessions screen replaces the overview; its list must exist before its rows
        // can be searched.
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_pending_tutor_session_rv) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertNotNull(find(main.findViewById(R.id.fragment_pending_tutor_session_rv), R.id.row_confirmed_tv_student, "Iago Méndez Castro"));
    }

    @Test
    public void pushOfATutoringTypeOpensTutoring() {
        TestApp.login();
        // A second MainActivity is built from an intent carrying the notification JSON in
        // PENDING_NOTIFICATION. With a session from login, it should open the tutoring overview
        // without any drawer click.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("PENDING_NOTIFICATION", "{\"type\":12}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        waitForOverview(main);
        assertEquals(pendingInStub(), ((RecyclerView) main.findViewById(R.id.fragment_tutoring_rv_pending)).getAdapter().getItemCount());
    }

    @Test
    public void confirmAPendingSession() {
        MainActivity main = openTutoring();
        int before = pendingInStub();
        openPending(main, "Antía Barreiro Souto");
        pressAndReturn(main, R.id.fragment_tutor_session_btn_confirm, "Na aula 3");
        // Confirming stores state "C"; the overview is then awaited again because it reloads after
        // the action.
        TestApp.waitFor(() -> "C".equals(cita(6001).get("estado").getAsString()));
        waitForOverview(main);
        assertEquals("Na aula 3", cita(6001).get("motivoConfirmacion").getAsString());
        // One fewer pending cita, and the badge follows the new count.
        assertEquals(before - 1, pendingInStub());
        assertEquals(String.valueOf(pendingInStub()), badge(main));
        assertNotNull(find(main.findViewById(R.id.fragment_tutoring_rv_confirmed), R.id.row_confirmed_tv_student, "Antía Barreiro Souto"));
    }

    @Test
    public void rejectNeedsAMotiveAndFollowsThePendingCount() {
        MainActivity main = openTutoring();
        // Rejecting a confirmed session leaves the pending badge as it is.
        String badgeBefore = badge(main);
        View confirmed = find(main.findViewById(R.id.fragment_tutoring_rv_confirmed), R.id.row_confirmed_tv_student, "Olalla Rivas Novo");
        ((View) confirmed.getParent().getParent()).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_tutor_session_btn_reject) != null);
        // The detail of an already confirmed session hides the confirm button, leaving only
        // reject.
        assertEquals(View.GONE, main.findViewById(R.id.fragment_tutor_session_btn_confirm).getVisibility());
        pressAndReturn(main, R.id.fragment_tutor_session_btn_reject, "Cambio de horario");
        TestApp.waitFor(() -> "A".equals(cita(6003).get("estado").getAsString()));
        waitForOverview(main);
        // Rejecting a confirmed session leaves the badge unchanged.
        assertEquals(badgeBefore, badge(main));
        assertEquals(String.valueOf(pendingInStub()), badge(main));

        // A pending one: no motive, no rejection; with one, it is rejected and leaves the count.
        int before = pendingInStub();
        openPending(main, "Iago Méndez Castro");
        pressAndReturn(main, R.id.fragment_tutor_session_btn_reject, "");
        // One pass of the looper lets the toast post; the cita must still be in state "E".
        TestApp.waitFor(() -> true);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.motive_needed), ShadowToast.getTextOfLatestToast());
        assertEquals("E", cita(6002).get("estado").getAsString());

        pressAndReturn(main, R.id.fragment_tutor_session_btn_reject, "Estou de baixa");
        TestApp.waitFor(() -> "A".equals(cita(6002).get("estado").getAsString()));
        waitForOverview(main);
        // A rejection stores the motive as motivoCancelacion and "T" as autorCancelacion, and
        // moves the student into the rejected list.
        assertEquals("Estou de baixa", cita(6002).get("motivoCancelacion").getAsString());
        assertEquals("T", cita(6002).get("autorCancelacion").getAsString());
        assertEquals(before - 1, pendingInStub());
        assertEquals(String.valueOf(pendingInStub()), badge(main));
        assertNotNull(find(main.findViewById(R.id.fragment_tutoring_rv_rejected), R.id.row_confirmed_tv_student, "Iago Méndez Castro"));
    }
}
