package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.activity.MainActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

import backend.BackendStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Messaging (M1-M5): mailbox, chat screen, participants, new message wizard, admission. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestApp.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void mailboxShowsTenChatsWithUnreadBadgesAndLoadsMore() {
        MainActivity main = TestApp.login();
        RecyclerView rv = openMailbox(main);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Newest last message first: the private chat whose family wrote yesterday evening.
        View first = row(rv, v -> true);
        assertEquals("Faltas de Antía", text(first, R.id.row_chatgroup_tv_title));
        assertEquals("3", text(first, R.id.row_chatgroup_tv_unread));
        assertEquals(View.VISIBLE, first.findViewById(R.id.row_chatgroup_rl_unread).getVisibility());
        View read = row(rv, v -> "Saída ao museo".equals(text(v, R.id.row_chatgroup_tv_title)));
        assertEquals(View.INVISIBLE, read.findViewById(R.id.row_chatgroup_rl_unread).getVisibility());
        View pending = row(rv, v -> "Excursión de 1º BAC".equals(text(v, R.id.row_chatgroup_tv_title)));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.row_chatgroup_rl_lock).getVisibility());

        // The last row in sight asks for the next page: the two oldest chats.
        rv.scrollToPosition(9);
        TestApp.waitFor(() -> true);
        rv.smoothScrollToPosition(9);
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertNotNull(row(rv, v -> "Bolsa de estudos".equals(text(v, R.id.row_chatgroup_tv_title))));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static RecyclerView openMailbox(MainActivity main) {
        main.findViewById(R.id.menu_options_ll_messaging).performClick();
        RecyclerView rv = main.findViewById(R.id.fragment_chatlist_rv);
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_chatlist_rv) != null
                && ((RecyclerView) main.findViewById(R.id.fragment_chatlist_rv)).getAdapter() != null);
        return main.findViewById(R.id.fragment_chatlist_rv);
    }

    /** The first row (scrolled into view) that matches, or null. */
    static View row(RecyclerView rv, Predicate<View> match) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            TestApp.waitFor(() -> true);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && match.test(h.itemView)) return h.itemView;
        }
        return null;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static JsonObject chat(long codChat) {
        for (JsonElement c : backend.list("chat", "chats"))
            if (c.getAsJsonObject().get("codChat").getAsLong() == codChat) return c.getAsJsonObject();
        return null;
    }
}
