/*
 * Drives the notifications screen of MainActivity under Robolectric against the backend inherited
 * from TestApp. It covers listing, filtering by type, reading a notice, opening from a push extra
 * and a failed pull-to-refresh. Most tests start from openNotifications, which logs in, opens the
 * screen from the drawer and waits until the list has an adapter and the backend has answered a
 * new type query. Outcomes are read from backend.calls(), the backend's stored readings and view
 * state, with every wait going through TestApp.waitFor. The refresh test stops the backend and
 * restarts it in a finally block, then sets the backend property again so later code reaches it.
 */
package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gal.xunta.profesorado.activity.MainActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends TestApp {
    /** Logs in, opens notifications from the drawer and waits for the list. */
    private static MainActivity openNotifications() {
        // Counts the type queries already recorded so the later wait can tell a new one from
        // earlier logins; if two were recorded before, the wait needs a third.
        int asked = Collections.frequency(backend.calls(), "consultar-tipo-aviso-docente");
        MainActivity main = TestApp.login();
        main.findViewById(R.id.menu_options_ll_notifications).performClick();
        // list(main) is null until the notifications view is in the tree, so it is checked before
        // its adapter is read.
        TestApp.waitFor(() -> list(main) != null && list(main).getAdapter() != null);
        // the filter icon works once the types have answered
        TestApp.waitFor(() -> Collections.frequency(backend.calls(), "consultar-tipo-aviso-docente") > asked);
        // The deadline is fixed once, outside the lambda, so each poll compares against the same
        // instant 300 ms after the type answer.
        long landed = System.currentTimeMillis() + 300;
        TestApp.waitFor(() -> System.currentTimeMillis() > landed);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        // Returns null while the notifications list is not in the activity's views; callers check
        // this before touching the adapter.
        return main.findViewById(R.id.rv_notifications);
    }

    private static void settle() {
        // Advances the main looper's clock by 50 ms and runs the tasks due by then, such as a
        // rebind after returning to the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The type filter's sheet shows its types. */
    private static boolean typesShown(MainActivity main) {
        RecyclerView types = main.findViewById(R.id.rv_notification_types);
        // Counts only laid-out children, so a sheet whose rows are not bound yet still reads as
        // not shown.
        return types != null && types.getChildCount() > 0;
    }

    /** The row whose title is this text, or null. */
    private static View row(RecyclerView rv, String title) {
        // Only rows attached as children are searched, so a title scrolled out of view returns
        // null just like a missing one.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.warnings_row_tv_title)).getText().toString())) return row;
        }
        return null;
    }

    private static JsonObject reading(long codigo) {
        // Iterates the backend's readings while holding its monitor, so the walk does not
        // interleave with other code synchronized on the same object; a match needs both the
        // notice code and person code 1001, and null means no reading is stored yet.
        synchronized (backend) {
            for (JsonElement e : backend.list("notifications", "lecturas"))
                if (e.getAsJsonObject().get("codigo").getAsLong() == codigo && e.getAsJsonObject().get("codPersoa").getAsLong() == 1001)
                    return e.getAsJsonObject();
            return null;
        }
    }

    @Test
    public void listFilterAndReadANotification() {
        MainActivity main = openNotifications();
        RecyclerView rv = list(main);
        // The teacher's three notifications; the one addressed to another teacher is left out.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertNotNull(row(rv, "Calendario escolar"));
        assertNotNull(row(rv, "Corte de auga"));

        // Filter by type in the sheet: "Todas" comes first, then only the centre's notice stays.
        main.findViewById(R.id.right_icon).performClick();
        // The right toolbar icon opens the type sheet; its rows appear only after binding, hence
        // the wait.
        TestApp.waitFor(() -> typesShown(main));
        RecyclerView types = main.findViewById(R.id.rv_notification_types);
        // Child 0 is cast straight to TextView, so each type row is expected to be a plain
        // TextView.
        assertEquals("Todas", ((TextView) types.getChildAt(0)).getText().toString());
        View centre = null;
        for (int i = 0; i < types.getChildCount(); i++)
            if ("Do centro".equals(((TextView) types.getChildAt(i)).getText().toString())) centre = types.getChildAt(i);
        // If no row reads "Do centro", centre stays null and the click throws, failing the test
        // here.
        centre.performClick();
        // The count drops from 3 to 1 once the filter is applied.
        TestApp.waitFor(() -> list(main).getAdapter().getItemCount() == 1);
        assertNotNull(row(list(main), "Corte de auga"));

        // Back to all types; the unread notice never opened (leido null) opens and is marked read.
        main.findViewById(R.id.right_icon).performClick();
        TestApp.waitFor(() -> typesShown(main));
        ((RecyclerView) main.findViewById(R.id.rv_notification_types)).getChildAt(0).performClick();
        // Choosing "Todas" (child 0) restores the full list, which is detected by the unread
        // notice's row coming back.
        TestApp.waitFor(() -> row(list(main), "Claustro extraordinario") != null);
        View unread = row(list(main), "Claustro extraordinario");
        // An unread title is drawn in black_text; after reading it is expected in
        // notifications_blue.
        int tinted = ContextCompat.getColor(main, R.color.black_text);
        assertEquals(tinted, ((TextView) unread.findViewById(R.id.warnings_row_tv_title)).getCurrentTextColor());
        unread.performClick();
        // A reading for notice 7001 appears in the backend only once opening the notice has sent
        // the read mark; the detail text and leido=true are then checked.
        TestApp.waitFor(() -> reading(7001) != null);
        assertEquals("O xoves hai claustro extraordinario ás 16:30 na biblioteca.",
                ((TextView) main.findViewById(R.id.fragment_nfd_tv_text)).getText().toString());
        assertTrue(reading(7001).get("leido").getAsBoolean());

        // Back on the list, the notice is shown read (the state is kept by the server).
        main.getOnBackPressedDispatcher().onBackPressed();
        // Back navigation rebuilds the list, so it is waited for again and settle lets pending
        // binding run before the colour is read.
        TestApp.waitFor(() -> list(main) != null && list(main).getAdapter() != null);
        settle();
        assertEquals(ContextCompat.getColor(main, R.color.notifications_blue),
                ((TextView) row(list(main), "Claustro extraordinario").findViewById(R.id.warnings_row_tv_title)).getCurrentTextColor());
    }

    @Test
    public void pushOfType8OpensNotifications() {
        // Logs in first, then builds a fresh MainActivity from an intent whose
        // PENDING_NOTIFICATION extra is the JSON type 8; it must land on the notifications list
        // with all 3 items.
        TestApp.login();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("PENDING_NOTIFICATION", "{\"type\":8}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        TestApp.waitFor(() -> list(main) != null && list(main).getAdapter() != null);
        assertEquals(3, list(main).getAdapter().getItemCount());
    }

    @Test
    public void aFailedPullToRefreshStopsSpinning() throws Exception {
        MainActivity main = openNotifications();
        SwipeRefreshLayout srl = main.findViewById(R.id.srl_notifications);
        // With the backend stopped the refresh request fails, so the test passes only if the
        // spinner is switched off on that failure path.
        backend.stop();
        try {
            // What the layout does on a pull: show the spinner and call the listener.
            srl.setRefreshing(true);
            // SwipeRefreshLayout keeps its listener in the private field mListener; reflection
            // reads it so onRefresh can be called without simulating a drag.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
            TestApp.waitFor(() -> !srl.isRefreshing());
            assertFalse(srl.isRefreshing());
        } finally {
            backend.start();
            // After the restart the property is set again from backend.url(), so the app points at
            // the backend as it now runs.
            System.setProperty("profesorado.backend", backend.url());
        }
    }
}
