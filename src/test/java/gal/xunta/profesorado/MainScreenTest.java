/*
 * Robolectric tests log in through TestApp and check the main screen: the profile fields and list
 * of centres, drawer routing to each module's fragment and to settings, hidden rows for modules
 * the teacher lacks with activation from the profile shortcut, and the pending-count badges. Where
 * a test needs other data it edits the shared backend before login and restores it in a finally
 * block, because changes stay stored for the rest of the run. Small static helpers read a
 * subscription's type code, force a layout pass on a RecyclerView so its rows exist, and read a
 * centre row's text.
 */
package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.SettingsActivity;
import gal.xunta.profesorado.fragments.ProfileFragment;
import gal.xunta.profesorado.fragments.StudentFragment;
import gal.xunta.profesorado.fragments.booking.ClasroomBookingFragment;
import gal.xunta.profesorado.fragments.faultInsertion.FaultInsertionFragment;
import gal.xunta.profesorado.fragments.faults.FaultsFragment;
import gal.xunta.profesorado.fragments.messaging.MailBoxFragment;
import gal.xunta.profesorado.fragments.notifications.NotificationsFragment;
import gal.xunta.profesorado.fragments.report.ReportFragment;
import gal.xunta.profesorado.fragments.tutorsession.TutorSessionFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: profile, drawer routing, module rows and the pending-count badges. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends TestApp {
    @Test
    public void profileShowsNameMailAndCentres() {
        MainActivity main = TestApp.login();
        TextView name = main.findViewById(R.id.fragment_profile_tv_name);
        // The profile arrives after login returns, so every check here waits for the name view to
        // fill first.
        TestApp.waitFor(() -> name.length() > 0);
        assertEquals("Uxía Castro Pereira", name.getText().toString().trim());
        assertEquals("uxia.castro@edu.example", main.<TextView>findViewById(R.id.fragment_profile_tv_email).getText().toString());
        // The drawer header field named for email is expected to show the same text as the profile
        // name.
        assertEquals(name.getText().toString(), main.<TextView>findViewById(R.id.navigation_header_email).getText().toString());
        RecyclerView centres = main.findViewById(R.id.fragment_profile_rv_centers);
        // A RecyclerView may have no child rows until it has been measured and laid out, so
        // layout() forces one pass before the rows are counted and read.
        layout(centres);
        assertEquals(2, centres.getChildCount());
        assertEquals("15001 - IES Exemplo de Compostela", rowText(centres, 0));
        assertEquals("15002 - CPI Exemplo do Val", rowText(centres, 1));
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        MainActivity main = TestApp.login();
        TestApp.waitFor(() -> ((TextView) main.findViewById(R.id.fragment_profile_tv_name)).length() > 0);
        // A LinkedHashMap keeps insertion order, so profile is clicked last and the app bar check
        // after the loop sees its title.
        Map<Integer, Class<? extends Fragment>> entries = new LinkedHashMap<>();
        entries.put(R.id.menu_options_ll_management, StudentFragment.class);
        entries.put(R.id.menu_options_ll_messaging, MailBoxFragment.class);
        entries.put(R.id.menu_options_ll_tutoring, TutorSessionFragment.class);
        entries.put(R.id.menu_options_ll_faults, FaultsFragment.class);
        entries.put(R.id.menu_options_ll_report, ReportFragment.class);
        entries.put(R.id.menu_options_ll_faults_insertion, FaultInsertionFragment.class);
        entries.put(R.id.menu_options_ll_booking, ClasroomBookingFragment.class);
        entries.put(R.id.menu_options_ll_notifications, NotificationsFragment.class);
        entries.put(R.id.menu_options_ll_profile, ProfileFragment.class);
        // Each click must land on the matching fragment in main_container before the next entry is
        // clicked.
        for (Map.Entry<Integer, Class<? extends Fragment>> e : entries.entrySet()) {
            main.findViewById(e.getKey()).performClick();
            // the screen is shown and has its answers (loading and skeleton hidden) before the next entry
            TestApp.waitFor(() -> e.getValue().isInstance(main.getSupportFragmentManager().findFragmentById(R.id.main_container))
                    && main.findViewById(R.id.main_activity_pb).getVisibility() != View.VISIBLE
                    && (main.findViewById(R.id.shimmer_loading) == null
                    || main.findViewById(R.id.shimmer_loading).getVisibility() != View.VISIBLE));
            // Dialogs recorded while one screen loaded are cleared, so they do not carry into the
            // next entry's checks.
            ShadowDialog.reset();
        }
        // Profile was the last entry clicked, so the app bar shows its title.
        assertEquals(main.getString(R.string.profile), main.<TextView>findViewById(R.id.app_bar_title).getText().toString());

        // the gear opens the settings
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.menu_option_iv_config).performClick();
        // Earlier started activities were cleared just before, so the next started activity is the
        // one the gear started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void modulesOffHideTheirRowsAndTheProfileActivatesThem() {
        JsonArray subscriptions = backend.teacher(1001).getAsJsonArray("suscricions");
        // A deep copy keeps the seed subscriptions for finally, because removeIf on asList()
        // changes the backend's array in place.
        JsonArray seed = subscriptions.deepCopy();
        subscriptions.asList().removeIf(s -> type(s) == 7 || type(s) == 13);  // tutoring and booking off
        try {
            MainActivity main = TestApp.login();
            View tutoringRow = main.findViewById(R.id.menu_options_ll_tutoring);
            // The drawer rows update only after login's data arrives, so the test waits on the
            // tutoring row before checking the others directly.
            TestApp.waitFor(() -> tutoringRow.getVisibility() == View.GONE);
            assertEquals(View.GONE, main.findViewById(R.id.menu_options_ll_booking).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.menu_options_ll_faults).getVisibility());
            View tutoring = main.findViewById(R.id.fragment_profile_rl_tutoring);
            // A module that is off has its profile shortcut dimmed to alpha 0.3; after activation
            // the same view is expected back at 1.
            assertEquals(0.3f, tutoring.getAlpha(), 0.01f);

            // the disabled shortcut offers the activation, which the stand-in stores
            tutoring.performClick();
            // The activation dialog is picked by its activate button among all shown dialogs, so
            // another dialog shown at the same time does not break the lookup.
            Dialog dialog = ShadowDialog.getShownDialogs().stream()  // the "in class" prompt may show too
                    .filter(d -> d.findViewById(R.id.activate_dialog_btn_activate) != null).findFirst().get();
            assertEquals(main.getString(R.string.activate_module, main.getString(R.string.tutoring)),
                    dialog.<TextView>findViewById(R.id.activate_dialog_tv_message).getText().toString());
            dialog.findViewById(R.id.activate_dialog_btn_activate).performClick();
            TestApp.waitFor(() -> tutoringRow.getVisibility() == View.VISIBLE);
            // Activation must leave a subscription of type 7 with codComunicacionSuscricion 3 in
            // the backend array.
            assertTrue(subscriptions.asList().stream().anyMatch(s -> type(s) == 7
                    && s.getAsJsonObject().get("codComunicacionSuscricion").getAsInt() == 3));
            assertEquals(1f, main.findViewById(R.id.fragment_profile_rl_tutoring).getAlpha(), 0.01f);
        } finally {
            // add replaces the suscricions member with the seed copy, which undoes both the
            // removal and the activation.
            backend.teacher(1001).add("suscricions", seed);
        }
    }

    @Test
    public void badgesShowThePendingCounts() {
        // Each counter returns the same count whatever code it is asked about, so every badge has
        // a known value: 2, 5, 3 and 1.
        backend.pendingCounter("numTitoriasPendentes", cod -> 2);
        backend.pendingCounter("numMensaxesPendentes", cod -> 5);
        backend.pendingCounter("numFaltasPendentes", cod -> 3);
        backend.pendingCounter("numAvisosPendentes", cod -> 1);
        MainActivity main = TestApp.login();
        TextView tutoring = main.findViewById(R.id.menu_options_tv_tutoring_notif);
        // The tutoring badge showing 2 means the counts have arrived; the drawer badges after it
        // are read without waiting.
        TestApp.waitFor(() -> "2".contentEquals(tutoring.getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_options_rl_tutoring_notif).getVisibility());
        assertEquals("5", main.<TextView>findViewById(R.id.menu_options_tv_messaging_notif).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_options_rl_notifications_notif).getVisibility());
        // and on the profile's shortcuts
        TestApp.waitFor(() -> "3".contentEquals(main.<TextView>findViewById(R.id.fragment_profile_tv_faults_notif).getText()));
        // The profile shortcuts carry the same counts as the drawer badges.
        assertEquals("2", main.<TextView>findViewById(R.id.fragment_profile_tv_tutoring_notif).getText().toString());
        assertEquals("5", main.<TextView>findViewById(R.id.fragment_profile_tv_messaging_notif).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_profile_notifications_notif).getVisibility());
    }

    /**
     * Reads codTipoSuscricion as an int; the test removes codes 7 and 13 to switch tutoring and
     * booking off.
     */
    private static int type(JsonElement subscription) {
        return subscription.getAsJsonObject().get("codTipoSuscricion").getAsInt();
    }

    /**
     * Measures at an exact width of 1080 px with unlimited height, then lays out at the measured
     * size, so the list creates its child rows.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Reads the centre text of the laid-out child at this index; child indexes count only rows
     * that exist, so layout() must run first.
     */
    private static String rowText(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.row_center_tv)).getText().toString();
    }
}
