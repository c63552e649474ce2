/*
 * Robolectric tests cover a teacher's messaging against the shared backend: the paged mailbox, the
 * chat screen with sending, retries, link previews, photos and deletion, the participants screen,
 * the new-message wizard, and accepting or declining an admission. The chats are copied once
 * before the class and written back before each test, so each test starts from the seed chats.
 * Tests reach screens through helpers such as openMailbox, openChat and startWizard, find rows by
 * scrolling RecyclerViews with row, and read or change backend chats by codChat while holding the
 * backend's lock, since the app's requests may touch the same data meanwhile.
 */
package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.activity.MainActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Messaging: mailbox, chat screen, participants, new message wizard, admission. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest extends TestApp {
    /**
     * Deep copy of the backend's chats taken before this class's tests run; it is never handed to
     * the backend itself, so tests cannot change it.
     */
    private static JsonArray seedChats;

    /**
     * Runs once per class, so the copy holds the chats as they were before any test here changed
     * them.
     */
    @BeforeClass
    public static void keepSeedChats() {
        seedChats = backend.list("chat", "chats").deepCopy();
    }

    /** Each test starts from the seed chats (what a test changes stays stored for the run). */
    @Before
    public void restoreChats() {
        // A fresh deep copy each time, because the backend then edits the restored array in place
        // and the seed must stay untouched for the next test.
        backend.data("chat").add("chats", seedChats.deepCopy());
    }

    @Test
    public void mailboxShowsTenChatsWithUnreadBadgesAndLoadsMore() {
        MainActivity main = TestApp.login();
        RecyclerView rv = openMailbox(main);
        // The first page of the mailbox holds ten chats.
        assertEquals(10, rv.getAdapter().getItemCount());
        // The last row in sight asks for the next page, with the oldest chats.
        int total = backend.list("chat", "chats").size();
        // Scrolling to the last loaded row and then flinging down asks for the next page; the wait
        // ends once every chat in the backend is in the adapter.
        rv.scrollToPosition(9);
        TestApp.waitFor(() -> true);
        rv.fling(0, 10000);
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == total);
        // row scrolls through all loaded rows, so these lookups work wherever each chat landed
        // across both pages.
        View unread = row(rv, v -> "Comedor".equals(text(v, R.id.row_chatgroup_tv_title)));
        assertEquals("1", text(unread, R.id.row_chatgroup_tv_unread));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.row_chatgroup_rl_unread).getVisibility());
        View read = row(rv, v -> "Saída ao museo".equals(text(v, R.id.row_chatgroup_tv_title)));
        // A chat with nothing unread keeps its badge INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, read.findViewById(R.id.row_chatgroup_rl_unread).getVisibility());
        View pending = row(rv, v -> "Festival de fin de curso".equals(text(v, R.id.row_chatgroup_tv_title)));
        // This chat is one the teacher has not yet accepted, as the decline test shows, so its row
        // shows the lock.
        assertEquals(View.VISIBLE, pending.findViewById(R.id.row_chatgroup_rl_lock).getVisibility());

        assertNotNull(row(rv, v -> "Bolsa de estudos".equals(text(v, R.id.row_chatgroup_tv_title))));
    }

    @Test
    public void openingAChatShowsItsMessagesAndMarksThemRead() {
        MainActivity main = TestApp.login();
        RecyclerView mailbox = openMailbox(main);
        RecyclerView rv = openChat(main, mailbox, "Faltas de Antía");
        // The received text is read at adapter position 3, while row(rv, v -> true) returns the
        // first row, which holds the teacher's sent message.
        assertEquals("Grazas pola paciencia.", text(rv.findViewHolderForAdapterPosition(3).itemView, R.id.row_chatmessage_tv_received_message));
        assertEquals("Bo día. Antía faltou tres días esta semana.", text(row(rv, v -> true), R.id.row_chatmessage_tv_sent_message));
        assertEquals("Faltas de asistencia", ((TextView) main.findViewById(R.id.fragment_chat_screen_tv_warning)).getText().toString());
        // Opening the chat must store a read marker for user 1001 in the backend; the wait ends
        // when it reaches message 80014.
        TestApp.waitFor(() -> readUpTo(8001) == 80014L);

        // Back in the mailbox the chat has no unread badge.
        main.getOnBackPressedDispatcher().onBackPressed();
        // Going back rebuilds the mailbox, so the list is looked up again instead of reusing a
        // view from before.
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_chatlist_rv) != null);
        View first = row(main.findViewById(R.id.fragment_chatlist_rv), v -> true);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.row_chatgroup_rl_unread).getVisibility());
    }

    @Test
    public void sendingStoresTheMessageAndAFailedOneIsRetried() {
        MainActivity main = TestApp.login();
        RecyclerView rv = openChat(main, openMailbox(main), "Material de debuxo");
        // The row count before sending lets each step below expect exactly one more row.
        int shown = rv.getAdapter().getItemCount();
        send(main, "Mañá traerao.");
        // Both the backend and the list must show the first message before the chat is closed.
        TestApp.waitFor(() -> "Mañá traerao.".equals(lastText(8006)) && rv.getAdapter().getItemCount() == shown + 1);

        // The chat is closed elsewhere: both sends fail and keep their retry.
        setActive(8006, false);
        // With the chat inactive the sends fail, yet each still adds a row, which is why the
        // counts go up by two and three.
        send(main, "Primeiro");
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == shown + 2);
        send(main, "Segundo");
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == shown + 3);
        // row returns the first matching row, here the first of the two failed messages.
        View failed = row(rv, v -> "Primeiro".equals(text(v, R.id.row_chatmessage_tv_sent_message)));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.row_chatmessage_rl_sent_retry).getVisibility());

        // Open again, the retry sends the failed message itself.
        setActive(8006, true);
        // The chat is active again, so the retry succeeds, the backend's last message becomes the
        // resent text and the row's retry turns INVISIBLE.
        failed.findViewById(R.id.row_chatmessage_rl_sent_retry).performClick();
        TestApp.waitFor(() -> "Primeiro".equals(lastText(8006)));
        View sent = row(rv, v -> "Primeiro".equals(text(v, R.id.row_chatmessage_tv_sent_message)));
        assertEquals(View.INVISIBLE, sent.findViewById(R.id.row_chatmessage_rl_sent_retry).getVisibility());
    }

    /** A private reply goes to a family about their student; another teacher's message offers none. */
    @Test
    public void privateReplyToAFamilyInAGroupChat() {
        // The message is added before login, so the chat loads with it; as it comes from user
        // 1002, its long press must not offer the private reply.
        receive(8003, 1002, "Eu levo a acta da reunión.");
        MainActivity main = TestApp.login();
        RecyclerView rv = openChat(main, openMailbox(main), "Titoría 2º ESO B");
        row(rv, v -> "Eu levo a acta da reunión.".equals(text(v, R.id.row_chatmessage_tv_received_message)))
                .findViewById(R.id.row_chatmessage_ll_received).performLongClick();
        assertFalse(popupItems().contains(main.getString(R.string.private_chat)));

        // The chat count before the reply tells newest() which entry the reply created.
        int before = backend.list("chat", "chats").size();
        row(rv, v -> "Cando é a reunión de pais?".equals(text(v, R.id.row_chatmessage_tv_received_message)))
                .findViewById(R.id.row_chatmessage_ll_received).performLongClick();
        // The private reply opens the title step and then the message step, each confirmed with
        // right_text_button.
        clickPopupItem(main.getString(R.string.private_chat));
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_create_message_et_title) != null);
        ((TextView) main.findViewById(R.id.fragment_create_message_et_title)).setText("Reunión");
        main.findViewById(R.id.right_text_button).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_enter_message_et_message) != null);
        ((TextView) main.findViewById(R.id.fragment_enter_message_et_message)).setText("É o martes ás 18:00.");
        main.findViewById(R.id.right_text_button).performClick();
        JsonObject chat = newest(before);
        assertEquals(1, chat.get("type").getAsInt());
        // The receiver and student codes come from the long-pressed message, since no family or
        // student is chosen in this flow.
        assertEquals(7012, chat.get("codReceiver").getAsLong());
        assertEquals(5012, chat.get("codAlumno").getAsLong());
        assertEquals("É o martes ás 18:00.", lastText(chat.get("codChat").getAsLong()));
    }

    /** The preview asks for the linked page as written, capitals included. */
    @Test
    public void aLinkPreviewShowsTheLinkedPage() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the link.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            byte[] page = "<html><head><title>Menú da semana</title></head></html>".getBytes(StandardCharsets.UTF_8);
            // Only the exact mixed-case path answers 200; any changed path, lowercased included,
            // gets 404, so a preview title shows only if the link is requested as written.
            exchange.sendResponseHeaders("/Comedor/Menu-Semana.html".equals(exchange.getRequestURI().getPath()) ? 200 : 404, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
        try {
            String link = "http://127.0.0.1:" + site.getAddress().getPort() + "/Comedor/Menu-Semana.html";
            // The link is written into chat 8006 by user 7004 before login, so the chat loads with
            // it.
            receive(8006, 7004, "O menú está en " + link);
            MainActivity main = TestApp.login();
            RecyclerView rv = openChat(main, openMailbox(main), "Material de debuxo");
            Predicate<View> linked = v -> text(v, R.id.row_chatmessage_tv_received_message).startsWith("O menú");
            // The preview is fetched after the chat shows, so the test waits for the page title
            // and then checks the link text.
            TestApp.waitFor(() -> "Menú da semana".equals(text(row(rv, linked), R.id.link_layout_tv_title_received)));
            assertEquals(link, text(row(rv, linked), R.id.link_layout_tv_link_received));
        } finally {
            // The server is stopped even if a check fails, so its port does not stay bound.
            site.stop(0);
        }
    }

    /** A tapped photo is saved and handed to a viewer through the app's file provider. */
    @Test
    public void aTappedPhotoOpensThroughTheFileProvider() throws Exception {
        // Image bytes that the local server returns for any requested path.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8DA8B+MgBgAHfAD/dPQfSYAAAAASUVORK5CYII=");
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        site.start();
        try {
            // The external storage directory is created first so the app has a place to save the
            // photo.
            Environment.getExternalStorageDirectory().mkdirs();
            receive(8006, 7004, "Velaquí o compás");
            JsonObject image = new JsonObject();
            image.addProperty("url", "http://127.0.0.1:" + site.getAddress().getPort() + "/fotos/compas.png");
            // The image is attached under the backend lock to the message just added, which is the
            // last one in chat 8006.
            synchronized (backend) {
                JsonArray all = chat(8006).getAsJsonArray("mensaxes");
                all.get(all.size() - 1).getAsJsonObject().add("image", image);
            }
            MainActivity main = TestApp.login();
            RecyclerView rv = openChat(main, openMailbox(main), "Material de debuxo");
            row(rv, v -> text(v, R.id.row_chatmessage_tv_received_message).startsWith("Velaquí"))
                    .findViewById(R.id.row_chatmessage_iv_image_received).performClick();
            // peekNextStartedActivity leaves the intent in place, so the wait can poll it;
            // getNextStartedActivity then takes it for the checks.
            TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent viewer = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            // A content scheme with a read grant shows the photo is handed over through a provider
            // rather than as a file path.
            assertEquals("content", viewer.getData().getScheme());
            assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        } finally {
            site.stop(0);
        }
    }

    @Test
    public void longPressEraseDeletesTheMessage() {
        MainActivity main = TestApp.login();
        RecyclerView rv = openChat(main, openMailbox(main), "Saída ao museo");
        // The first row of this chat is the teacher's own sent message, whose long press offers
        // erase.
        View own = row(rv, v -> true);
        own.findViewById(R.id.row_chatmessage_ll_sent).performLongClick();
        clickPopupItem(main.getString(R.string.erase));
        // Erasing marks message 80021 inactive in the backend instead of removing it from the
        // array.
        TestApp.waitFor(() -> !message(8002, 80021L).get("active").getAsBoolean());
        // The chat list is looked up again because the erase reloads it, and the first row must
        // then show the deleted-message text.
        RecyclerView reloaded = main.findViewById(R.id.fragment_chat_screen_rv_body_content);
        TestApp.waitFor(() -> main.getString(R.string.deleted_message).equals(
                text(row(reloaded, v -> true), R.id.row_chatmessage_tv_sent_message)));
    }

    @Test
    public void participantsSwitchRepliesOffAndCloseTheChat() {
        MainActivity main = TestApp.login();
        openChat(main, openMailbox(main), "Titoría 2º ESO B");
        // right_icon on the chat screen opens the participants screen, whose lists fill after a
        // request.
        main.findViewById(R.id.right_icon).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.chat_user_list_rv_pending) != null
                && ((RecyclerView) main.findViewById(R.id.chat_user_list_rv_pending)).getAdapter() != null);
        // This group chat has three confirmed participants, a pending section and a groups list.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.chat_user_list_rv_confirmed)).getAdapter().getItemCount());
        RecyclerView pending = main.findViewById(R.id.chat_user_list_rv_pending);
        assertEquals("Lucía Gil Seoane", text(row(pending, v -> true), R.id.row_chat_user_tv));
        RecyclerView groups = main.findViewById(R.id.chat_user_list_rv_groups);
        assertEquals(View.VISIBLE, groups.getVisibility());
        assertEquals("2º ESO B", ((TextView) row(groups, v -> true)).getText().toString());

        // Refresh asks for confirmation first; after it, the activate button hides and the message
        // reports the sync result.
        main.findViewById(R.id.chat_user_list_tv_refresh).performClick();
        TestApp.waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.activate_dialog_btn_activate).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.activate_dialog_btn_activate).getVisibility() == View.GONE);
        assertEquals("Participantes sincronizados. Novos participantes: 0",
                text(ShadowDialog.getLatestDialog().findViewById(R.id.activate_dialog_tv_message).getRootView(), R.id.activate_dialog_tv_message));
        ShadowDialog.getLatestDialog().dismiss();

        // The switch turns replies off, which shows in the backend as canAnswer false on chat
        // 8003.
        main.findViewById(R.id.chat_user_list_s_answer).performClick();
        TestApp.waitFor(() -> !flag(8003, "canAnswer"));

        // Delete asks for confirmation too; afterwards the chat is inactive and the app returns to
        // the mailbox.
        main.findViewById(R.id.chat_user_list_tv_delete).performClick();
        TestApp.waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.activate_dialog_btn_activate).performClick();
        TestApp.waitFor(() -> !flag(8003, "active"));
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_chatlist_rv) != null);
    }

    @Test
    public void aPrivateChatListsItsParticipantsWithoutGroups() {
        MainActivity main = TestApp.login();
        openChat(main, openMailbox(main), "Libros de texto");
        main.findViewById(R.id.right_icon).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.chat_user_list_rv_confirmed) != null
                && ((RecyclerView) main.findViewById(R.id.chat_user_list_rv_confirmed)).getAdapter() != null);
        RecyclerView confirmed = main.findViewById(R.id.chat_user_list_rv_confirmed);
        assertEquals(2, confirmed.getAdapter().getItemCount());
        assertNotNull(row(confirmed, v -> "Ramón Pazos Otero".equals(text(v, R.id.row_chat_user_tv))));
        // A private chat has no pending section, no groups and no refresh, so all three are GONE.
        assertEquals(View.GONE, main.findViewById(R.id.chat_user_list_tv_pending).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.chat_user_list_rv_groups).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.chat_user_list_tv_refresh).getVisibility());
        TestApp.rebuild();  // as a rotation does: the list is rebuilt for the same chat
    }

    @Test
    public void wizardSendsAPrivateMessageWithAWarningReason() {
        MainActivity main = TestApp.login();
        int before = backend.list("chat", "chats").size();
        // A private message goes through title, type, group, warning, responsible and text, each
        // step opened by the helper before the next.
        startWizard(main, "Conduta en clase", R.id.fragment_new_message_rl_private);
        pickGroup(main, "1º ESO A").performClick();
        // The spinner position chosen here decides the warning description stored on the chat.
        warning(main, 2);
        pickResponsibleAndWrite(main, "Rosa Souto Mira", "Hoxe houbo un incidente na aula.");
        // The app returns to the mailbox once the message is sent, so the backend chat is read
        // after that.
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_chatlist_rv) != null);
        JsonObject chat = newest(before);
        assertEquals(1, chat.get("type").getAsInt());
        assertEquals(7001, chat.get("codReceiver").getAsLong());
        assertEquals(5001, chat.get("codAlumno").getAsLong());
        assertEquals("Conduta contraria á convivencia", chat.get("tipoApercibimentoDesc").getAsString());
        assertEquals("Hoxe houbo un incidente na aula.", lastText(chat.get("codChat").getAsLong()));
    }

    @Test
    public void answeringNoAfterAReasonSendsNoWarning() {
        MainActivity main = TestApp.login();
        int before = backend.list("chat", "chats").size();
        startWizard(main, "Titoría", R.id.fragment_new_message_rl_private);
        pickGroup(main, "2º ESO B").performClick();
        warning(main, 1);
        // After the warning step the wizard shows the responsibles; going back returns to the
        // warning step, where the answer is changed to no.
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_responsible_rv) != null);
        main.getOnBackPressedDispatcher().onBackPressed();
        TestApp.waitFor(() -> main.findViewById(R.id.rb_no) != null && ((android.widget.Spinner) main.findViewById(R.id.sp)).getAdapter() != null);
        main.findViewById(R.id.rb_no).performClick();
        main.findViewById(R.id.right_text_button).performClick();
        pickResponsibleAndWrite(main, "Pilar Castro Vidal", "Podemos falar o luns?");
        TestApp.waitFor(() -> backend.list("chat", "chats").size() == before + 1);
        // A reason was picked earlier, but answering no means the chat carries no warning
        // description at all.
        assertFalse(newest(before).has("tipoApercibimentoDesc"));
    }

    /** Rebuilt as a rotation does, each step keeps what the earlier ones chose. */
    @Test
    public void theWizardGoesOnAfterRebuildsOnItsSteps() {
        MainActivity main = TestApp.login();
        int before = backend.list("chat", "chats").size();
        startWizard(main, "Titoría", R.id.fragment_new_message_rl_private);
        // The group is only found, not clicked, before the activity is rebuilt.
        pickGroup(main, "2º ESO B");
        // rebuild returns the recreated activity, which the rest of the test uses instead of main.
        MainActivity types = TestApp.rebuild();
        // Back from the rebuilt groups step leads to the type step, where private is chosen again.
        types.getOnBackPressedDispatcher().onBackPressed();
        TestApp.waitFor(() -> types.findViewById(R.id.fragment_new_message_rl_private) != null);
        types.findViewById(R.id.fragment_new_message_rl_private).performClick();
        pickGroup(types, "2º ESO B").performClick();
        warning(types, 1);
        TestApp.waitFor(() -> types.findViewById(R.id.fragment_responsible_rv) != null);
        // A second rebuild at the responsibles step; back then leads to the warning step of the
        // new activity.
        MainActivity warning = TestApp.rebuild();
        warning.getOnBackPressedDispatcher().onBackPressed();
        TestApp.waitFor(() -> warning.findViewById(R.id.rb_no) != null && ((android.widget.Spinner) warning.findViewById(R.id.sp)).getAdapter() != null);
        warning.findViewById(R.id.rb_no).performClick();
        warning.findViewById(R.id.right_text_button).performClick();
        pickResponsibleAndWrite(warning, "Pilar Castro Vidal", "Podemos falar o luns?");
        TestApp.waitFor(() -> backend.list("chat", "chats").size() == before + 1);
        // The title typed before both rebuilds must reach the created chat.
        assertEquals("Titoría", newest(before).get("title").getAsString());
    }

    @Test
    public void wizardSendsAGroupMessageToTheFamiliesOfTheChosenGroups() {
        MainActivity main = TestApp.login();
        int before = backend.list("chat", "chats").size();
        startWizard(main, "Reunión de inicio", R.id.fragment_new_message_rl_group);
        pickGroup(main, "1º ESO A").performClick();
        pickGroup(main, "4º ESO A").performClick();   // a group without responsibles, last
        main.findViewById(R.id.right_text_button).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_enter_message_et_message) != null);
        ((TextView) main.findViewById(R.id.fragment_enter_message_et_message)).setText("A reunión é o xoves ás 18:00.");
        main.findViewById(R.id.right_text_button).performClick();
        TestApp.waitFor(() -> backend.list("chat", "chats").size() == before + 1);
        JsonObject chat = newest(before);
        // Type 3 is the group chat the group option creates here.
        assertEquals(3, chat.get("type").getAsInt());
        // The teacher and the five families of 1º ESO A, who have to accept it.
        assertEquals(6, chat.getAsJsonArray("participantes").size());
        // Index 0 holds the teacher, so index 1 is the first family, still pending.
        assertEquals("Pendente", chat.getAsJsonArray("participantes").get(1).getAsJsonObject().get("estado").getAsString());
        assertEquals("A reunión é o xoves ás 18:00.", lastText(chat.get("codChat").getAsLong()));
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_chatlist_rv) != null);
    }

    @Test
    public void acceptingAnAdmissionOpensTheChat() {
        MainActivity main = TestApp.login();
        RecyclerView rv = openMailbox(main);
        // Tapping a chat the teacher has not yet accepted opens the admission screen rather than
        // the chat.
        row(rv, v -> "Excursión de 1º BAC".equals(text(v, R.id.row_chatgroup_tv_title))).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_admission_btn_accept) != null);
        main.findViewById(R.id.fragment_admission_btn_accept).performClick();
        // Under the backend lock the wait looks for user 1001 among chat 8004's participants and
        // ends once that entry is Aceptado; a missing entry keeps it waiting.
        TestApp.waitFor(() -> {
            synchronized (backend) {
                for (JsonElement p : chat(8004).getAsJsonArray("participantes"))
                    if (p.getAsJsonObject().get("codPersoa").getAsLong() == 1001)
                        return "Aceptado".equals(p.getAsJsonObject().get("estado").getAsString());
                return false;
            }
        });
        // After accepting, the app returns to the mailbox by itself, so it is not opened again.
        RecyclerView mailbox = openedMailbox(main);
        View accepted = row(mailbox, v -> "Excursión de 1º BAC".equals(text(v, R.id.row_chatgroup_tv_title)));
        // Once accepted, the chat's lock is GONE and tapping it opens the chat screen.
        assertEquals(View.GONE, accepted.findViewById(R.id.row_chatgroup_rl_lock).getVisibility());
        accepted.performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_chat_screen_rv_body_content) != null);
    }

    @Test
    public void decliningAnAdmissionLeavesTheChat() {
        MainActivity main = TestApp.login();
        RecyclerView rv = openMailbox(main);
        row(rv, v -> "Festival de fin de curso".equals(text(v, R.id.row_chatgroup_tv_title))).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_admission_btn_cancel) != null);
        main.findViewById(R.id.fragment_admission_btn_cancel).performClick();
        TestApp.waitFor(() -> true);
        // Declining asks for confirmation in a dialog before anything is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.accept_button_alert_chat).performClick();
        TestApp.waitFor(() -> {
            synchronized (backend) {
                // The check matches on the participants' JSON text, so no entry may contain 1001
                // anywhere after the decline.
                return main.findViewById(R.id.fragment_chatlist_rv) != null
                        && !chat(8013).getAsJsonArray("participantes").toString().contains("1001");
            }
        });
        // row returns null when no loaded row has this title.
        assertEquals(null, row(openedMailbox(main), v -> "Festival de fin de curso".equals(text(v, R.id.row_chatgroup_tv_title))));
    }

    @Test
    public void aLongChatShowsTwentyMessagesAndOlderOnesOnScrollUp() {
        MainActivity main = TestApp.login();
        RecyclerView rv = openChat(main, openMailbox(main), "Seguimento de Olalla");
        // openChat waited for the first page of 20 messages; its first row is the oldest of those.
        assertEquals("Mensaxe 6 do curso pasado.", text(row(rv, v -> true), R.id.row_chatmessage_tv_received_message));
        rv.scrollToPosition(0);
        TestApp.waitFor(() -> true);
        rv.fling(0, -10000);
        // Flinging up from the top loads the older messages, 25 in all for this chat, and the
        // first row becomes the oldest.
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() == 25);
        assertEquals("Mensaxe 1 do curso pasado.", text(row(rv, v -> true), R.id.row_chatmessage_tv_sent_message));
    }

    @Test
    public void aBroadcastAsksBeforeSending() {
        MainActivity main = TestApp.login();
        openChat(main, openMailbox(main), "Saída ao museo");
        // The backend's message count before sending shows whether the cancelled send stored
        // anything.
        int before = messages(8002);
        send(main, "Lembrade a merenda.");
        // Sending in this chat shows a confirmation dialog before anything is stored.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.waitFor(() -> true);
        // The negative button cancels, so the backend count is unchanged.
        assertEquals(before, messages(8002));
        // The text is not typed again, so the field still holds it after the cancel and the second
        // send uses it.
        main.findViewById(R.id.fragment_chat_screen_rl_send).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> "Lembrade a merenda.".equals(lastText(8002)));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static RecyclerView openMailbox(MainActivity main) {
        main.findViewById(R.id.menu_options_ll_messaging).performClick();
        RecyclerView rv = main.findViewById(R.id.fragment_chatlist_rv);
        // Waits until the list exists and has an adapter, then looks it up again, since the first
        // lookup can run before the fragment is shown.
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_chatlist_rv) != null
                && ((RecyclerView) main.findViewById(R.id.fragment_chatlist_rv)).getAdapter() != null);
        return main.findViewById(R.id.fragment_chatlist_rv);
    }

    /** The first row (scrolled into view) that matches, or null. */
    static View row(RecyclerView rv, Predicate<View> match) {
        // Each position is scrolled into view and given a wait so its view holder is bound;
        // positions with no holder yet are skipped, not matched.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            TestApp.waitFor(() -> true);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && match.test(h.itemView)) return h.itemView;
        }
        return null;
    }

    /**
     * The view with this id must be a TextView inside v, or the cast or getText call throws.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Mailbox add icon, title, accept and the message type. */
    private static void startWizard(MainActivity main, String title, int type) {
        openMailbox(main);
        main.findViewById(R.id.right_icon).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_create_message_et_title) != null);
        ((TextView) main.findViewById(R.id.fragment_create_message_et_title)).setText(title);
        main.findViewById(R.id.right_text_button).performClick();
        // type is the view id of the message type option, so the same value serves for the wait
        // and the click.
        TestApp.waitFor(() -> main.findViewById(type) != null);
        main.findViewById(type).performClick();
    }

    /** The clickable part of a group's row in the groups step. */
    private static View pickGroup(MainActivity main, String name) {
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_groups_rv) != null
                && ((RecyclerView) main.findViewById(R.id.fragment_groups_rv)).getAdapter() != null);
        // Returns the check area of the matched row; if no row has this name, row returns null and
        // this call throws.
        return row(main.findViewById(R.id.fragment_groups_rv), v -> name.equals(text(v, R.id.row_group_tv_class)))
                .findViewById(R.id.row_group_rl_check);
    }

    /** Answers yes with the reason at this place of the list, and continues. */
    private static void warning(MainActivity main, int reason) {
        // The spinner must have its adapter before a position can be selected.
        TestApp.waitFor(() -> main.findViewById(R.id.sp) != null && ((android.widget.Spinner) main.findViewById(R.id.sp)).getAdapter() != null);
        main.findViewById(R.id.rb_yes).performClick();
        // Answering yes must show the warning section that holds the spinner.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_warning).getVisibility());
        ((android.widget.Spinner) main.findViewById(R.id.sp)).setSelection(reason);
        main.findViewById(R.id.right_text_button).performClick();
    }

    private static void pickResponsibleAndWrite(MainActivity main, String family, String message) {
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_responsible_rv) != null);
        // contains lets a part of the row's text, such as a family name, pick the row.
        row(main.findViewById(R.id.fragment_responsible_rv), v -> text(v, R.id.row_checkable_layout_tv).contains(family)).performClick();
        main.findViewById(R.id.right_text_button).performClick();
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_enter_message_et_message) != null);
        ((TextView) main.findViewById(R.id.fragment_enter_message_et_message)).setText(message);
        main.findViewById(R.id.right_text_button).performClick();
    }

    /** The chat made after the first {@code before} ones. */
    private static JsonObject newest(int before) {
        // Waits for a new chat and returns the one at index before, the first added after the
        // count was taken; this holds only while new chats are appended at the end.
        TestApp.waitFor(() -> backend.list("chat", "chats").size() > before);
        synchronized (backend) {
            return backend.list("chat", "chats").get(before).getAsJsonObject();
        }
    }

    private static RecyclerView openedMailbox(MainActivity main) {
        // Like openMailbox without the click, for when the app returns to the mailbox by itself.
        TestApp.waitFor(() -> main.findViewById(R.id.fragment_chatlist_rv) != null
                && ((RecyclerView) main.findViewById(R.id.fragment_chatlist_rv)).getAdapter() != null);
        return main.findViewById(R.id.fragment_chatlist_rv);
    }

    /** Opens the chat with this title (loading more of the mailbox until it shows) and waits for its first page. */
    private static RecyclerView openChat(MainActivity main, RecyclerView mailbox, String title) {
        View chat = row(mailbox, v -> title.equals(text(v, R.id.row_chatgroup_tv_title)));
        // Until the title shows, each fling asks for another page and the loop waits for more rows
        // before searching again.
        while (chat == null) {
            int shown = mailbox.getAdapter().getItemCount();
            mailbox.fling(0, 10000);
            TestApp.waitFor(() -> mailbox.getAdapter().getItemCount() > shown);
            chat = row(mailbox, v -> title.equals(text(v, R.id.row_chatgroup_tv_title)));
        }
        int messages;
        // Under the backend lock the expected first page size is the chat's message count capped
        // at 20; with two chats of one title, the last one wins.
        synchronized (backend) {
            JsonObject c = null;
            for (JsonElement e : backend.list("chat", "chats"))
                if (title.equals(e.getAsJsonObject().get("title").getAsString())) c = e.getAsJsonObject();
            messages = Math.min(20, c.getAsJsonArray("mensaxes").size());
        }
        // The click happens after the size is read, so the wait below compares against the page
        // the app is about to load.
        chat.performClick();
        // Until the first page lands the list shows the mailbox's copy of the last message.
        TestApp.waitFor(() -> {
            // A size check alone could pass on the mailbox's copy, so the progress bar must also
            // be hidden.
            RecyclerView rv = main.findViewById(R.id.fragment_chat_screen_rv_body_content);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == messages
                    && main.findViewById(R.id.main_activity_pb).getVisibility() != View.VISIBLE;
        });
        return main.findViewById(R.id.fragment_chat_screen_rv_body_content);
    }

    private static void send(MainActivity main, String message) {
        ((TextView) main.findViewById(R.id.fragment_chat_screen_et_message)).setText(message);
        // The text is set first, so a click on send with an empty field never happens here.
        main.findViewById(R.id.fragment_chat_screen_rl_send).performClick();
    }

    /** Clicks the item with this title in the popup menu that shows. */
    private static void clickPopupItem(String title) {
        // Searches each shown popup list and clicks the first item whose text equals the title; if
        // none matches it fails with an AssertionError.
        for (android.widget.ListView list : popups())
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    // performItemClick takes the item's child view, position and id, as a user tap
                    // would deliver them.
                    list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                    TestApp.waitFor(() -> true);
                    return;
                }
        throw new AssertionError("no popup item " + title);
    }

    /** The titles of the items of the popup menus that show. */
    private static List<String> popupItems() {
        // Collects item texts from all shown popups, so a check can see whether an option is
        // offered at all.
        List<String> out = new ArrayList<>();
        for (android.widget.ListView list : popups())
            for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(String.valueOf(list.getAdapter().getItem(i)));
        return out;
    }

    /** The item lists of the popup windows that show (dismissed ones are gone). */
    private static List<android.widget.ListView> popups() {
        // Lets pending work run so a popup just opened is attached before the window roots are
        // read.
        TestApp.waitFor(() -> true);
        List<android.widget.ListView> out = new ArrayList<>();
        try {
            // WindowManagerGlobal is a hidden framework class, reached by reflection to list the
            // root views of all windows, popups included.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object wm = global.getMethod("getInstance").invoke(null);
            for (String name : (String[]) global.getMethod("getViewRootNames").invoke(wm)) {
                View root = (View) global.getMethod("getRootView", String.class).invoke(wm, name);
                // Each root that holds a ListView adds one list; roots without one are left out.
                android.widget.ListView list = find(root, android.widget.ListView.class);
                if (list != null) out.add(list);
            }
        } catch (ReflectiveOperationException e) {
            // Any failure in the reflection fails the test rather than returning an empty list.
            throw new AssertionError(e);
        }
        return out;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that returns the first view of this type, the given view itself
        // included, or null.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    private static String lastText(long codChat) {
        synchronized (backend) {
            // The last entry in mensaxes is the newest message; an empty array would make the get
            // throw.
            var m = chat(codChat).getAsJsonArray("mensaxes");
            return m.get(m.size() - 1).getAsJsonObject().get("message").getAsString();
        }
    }

    private static int messages(long codChat) {
        synchronized (backend) {
            return chat(codChat).getAsJsonArray("mensaxes").size();
        }
    }

    private static JsonObject message(long codChat, long id) {
        synchronized (backend) {
            for (JsonElement m : chat(codChat).getAsJsonArray("mensaxes"))
                if (m.getAsJsonObject().get("idMessage").getAsLong() == id) return m.getAsJsonObject();
            return null;
        }
    }

    private static Long readUpTo(long codChat) {
        synchronized (backend) {
            // lidoAta maps user ids as strings to the last message each has read; null means user
            // 1001 has no marker yet.
            JsonElement e = chat(codChat).getAsJsonObject("lidoAta").get("1001");
            return e == null ? null : e.getAsLong();
        }
    }

    private static boolean flag(long codChat, String key) {
        synchronized (backend) {
            // The flag must exist on the chat, or the getAsBoolean call throws.
            return chat(codChat).get(key).getAsBoolean();
        }
    }

    /** Someone else writes in the chat now: a family or another teacher. */
    private static void receive(long codChat, long user, String text) {
        synchronized (backend) {
            JsonObject m = new JsonObject();
            // Id and time come from the backend so the message fits its ids and clock; date is
            // stored in seconds, hence the division by 1000.
            m.addProperty("idMessage", backend.nextId());
            m.addProperty("user", user);
            m.addProperty("date", backend.nowMillis() / 1000);
            m.addProperty("message", text);
            // Appended last, so lastText and the chat's order treat it as the newest message.
            chat(codChat).getAsJsonArray("mensaxes").add(m);
        }
    }

    private static void setActive(long codChat, boolean active) {
        synchronized (backend) {
            // addProperty overwrites the active flag, so the same call opens or closes the chat.
            chat(codChat).addProperty("active", active);
        }
    }

    private static JsonObject chat(long codChat) {
        // Does not lock by itself; each caller in this class holds the backend lock, and it
        // returns null when no chat has this code.
        for (JsonElement c : backend.list("chat", "chats"))
            if (c.getAsJsonObject().get("codChat").getAsLong() == codChat) return c.getAsJsonObject();
        return null;
    }
}
