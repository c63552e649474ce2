/*
 * Runs the settings screens reached from the drawer gear, plus the login screen's about page and
 * the fault picker's option adapter. openSettings clicks the gear, checks that the next started
 * intent targets SettingsActivity and builds that activity from it. Server-side effects are read
 * back from the backend's record for teacher 1001 through channel. Language is compared against
 * strings resolved in a Spanish configuration. Started intents are taken one at a time from the
 * application's shadow.
 */
package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import gal.xunta.profesorado.activity.LoginActivity;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.SettingsActivity;
import gal.xunta.profesorado.fragments.adapters.OptionsAdapter;
import gal.xunta.profesorado.utils.PreferenceUtils;

import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings (gear in the drawer): language, modules, biometric opt-in, about and its links, legal notice, exit;
 * and the option rows of the fault picker.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends TestApp {
    /** LogoutManager blocks a new logout for 3 s after one: let that time pass inside the test. */
    @After
    public void letLogoutSettle() {
        // Four seconds covers the three-second block with one to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    static SettingsActivity openSettings(MainActivity main) {
        main.findViewById(R.id.menu_option_iv_config).performClick();
        // getNextStartedActivity removes the intent it returns, so each call yields the next one;
        // Robolectric does not start the activity itself, hence the manual build.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String spanish(int id) {
        // Works on a copy of the configuration, so the app's locale is left as it was and only
        // this throwaway context resolves Spanish.
        Configuration c = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        c.setLocale(new Locale("es"));
        return RuntimeEnvironment.getApplication().createConfigurationContext(c).getString(id);
    }

    private static int color(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** The module's channel on the stand-in (codComunicacionSuscricion), or -1 without a subscription. */
    private static int channel(int type) {
        // Scans the teacher's suscricions for the type; here 7 pairs with tutoring, 6 with faults
        // and 8 with notifications, and the channel is the value compared as 0, 1, 3 or 5.
        for (JsonElement e : backend.teacher(1001).getAsJsonArray("suscricions"))
            if (e.getAsJsonObject().get("codTipoSuscricion").getAsInt() == type)
                return e.getAsJsonObject().get("codComunicacionSuscricion").getAsInt();
        return -1;
    }

    @Test
    public void spanishShowsAtOnceAndStaysAfterARestart() {
        SettingsActivity settings = openSettings(TestApp.login());
        TextView title = settings.findViewById(R.id.app_bar_title_settings);
        assertEquals(settings.getString(R.string.settings), title.getText().toString());
        // The app must not already be in Spanish, or the switch would prove nothing.
        assertNotEquals(spanish(R.string.settings), settings.getString(R.string.settings));

        settings.findViewById(R.id.fragment_settings_ll_spanish).performClick();
        TestApp.waitFor(() -> true);
        // The same title view changes its text without the screen being reopened.
        assertEquals(spanish(R.string.settings), title.getText().toString());

        // The next start of the app speaks Spanish too
        LoginActivity login = TestApp.startLogin();
        // A new LoginActivity resolves login_remember in Spanish, so the choice was persisted.
        assertEquals(spanish(R.string.login_remember),
                ((TextView) login.findViewById(R.id.activity_login_cb_remember)).getText().toString());
    }

    @Test
    public void modulesShowTheStandInsChoicesAndSendTheChanges() {
        SettingsActivity settings = openSettings(TestApp.login());
        // The choices load from the backend; the wait ends when tutoring is shown and the progress
        // bar is gone.
        settings.findViewById(R.id.fragment_settings_rl_modules).performClick();
        TestApp.waitFor(() -> settings.findViewById(R.id.ll_tutoring_container).getVisibility() == View.VISIBLE
                && settings.findViewById(R.id.settings_activity_pb).getVisibility() == View.GONE);

        // Seed: tutoring by mail and push (5), faults by push (3)
        int blue = color(settings, R.color.blue_login), grey = color(settings, R.color.menu_case);
        TextView tutoringEmail = settings.findViewById(R.id.tv_tutoring_email);
        assertEquals(blue, tutoringEmail.getCurrentTextColor());
        assertEquals(blue, ((TextView) settings.findViewById(R.id.tv_tutoring_push)).getCurrentTextColor());
        assertEquals(grey, ((TextView) settings.findViewById(R.id.tv_faults_email)).getCurrentTextColor());
        assertTrue(((CompoundButton) settings.findViewById(R.id.rb_tutoring_notif)).isChecked());
        assertTrue(((CompoundButton) settings.findViewById(R.id.switch_faults)).isChecked());

        // Mail off for tutoring: push only (3)
        settings.findViewById(R.id.ll_tutoring_email).performClick();
        // Turning mail off for tutoring changes channel 5 to 3 on the server and greys the mail
        // label.
        TestApp.waitFor(() -> channel(7) == 3 && tutoringEmail.getCurrentTextColor() == grey);

        // Faults off: no subscription, no choices shown; on again: push (3)
        settings.findViewById(R.id.switch_faults).performClick();
        // Switching faults off removes the subscription, so channel returns -1, hides its choices
        // and clears isFaultsOn in the stored user data.
        TestApp.waitFor(() -> channel(6) == -1 && settings.findViewById(R.id.ll_faults_container).getVisibility() == View.GONE);
        assertFalse(PreferenceUtils.getUserData().isFaultsOn());
        settings.findViewById(R.id.switch_faults).performClick();
        // Switching faults on again subscribes with push, channel 3.
        TestApp.waitFor(() -> channel(6) == 3 && settings.findViewById(R.id.ll_faults_container).getVisibility() == View.VISIBLE);
        assertTrue(PreferenceUtils.getUserData().isFaultsOn());

        // Notifications: no notices (0), then mail (1)
        settings.findViewById(R.id.ll_notifications_no_notif).performClick();
        CompoundButton noNotices = settings.findViewById(R.id.rb_notifications_no_notif);
        // Choosing no notices writes channel 0 for type 8 and checks its radio button.
        TestApp.waitFor(() -> channel(8) == 0 && noNotices.isChecked());
        settings.findViewById(R.id.ll_notifications_notif).performClick();
        TextView notificationsEmail = settings.findViewById(R.id.tv_notifications_email);
        // Choosing notices writes channel 1, draws the mail label blue and unchecks no notices.
        TestApp.waitFor(() -> channel(8) == 1 && notificationsEmail.getCurrentTextColor() == blue);
        assertFalse(noNotices.isChecked());
    }

    @Test
    public void aboutFromLoginAndSettingsWithItsLinks() {
        // About opened from the login screen shows its own toolbar; opened from settings it is
        // hidden.
        LoginActivity login = TestApp.startLogin();
        login.findViewById(R.id.activity_login_iv_info).performClick();
        TestApp.waitFor(() -> login.findViewById(R.id.fragment_about_tv_version) != null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.fragment_about_toolbar).getVisibility());
        assertTrue(((TextView) login.findViewById(R.id.fragment_about_tv_version)).getText().toString().endsWith("1.8.0"));
        login.findViewById(R.id.fragment_about_tv_privacy).performClick();
        // The privacy link starts an ACTION_VIEW intent for a fixed URI instead of opening a
        // screen in the app.
        Intent privacy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse("https://portal.example/privacy"), privacy.getData());
        login.findViewById(R.id.drawer_icon_settings).performClick();
        // Pressing drawer_icon_settings removes the about page, detected by its version view
        // disappearing.
        TestApp.waitFor(() -> login.findViewById(R.id.fragment_about_tv_version) == null);

        SettingsActivity settings = openSettings(TestApp.login());
        settings.findViewById(R.id.fragment_settings_rl_policy).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        settings.findViewById(R.id.fragment_settings_rl_about).performClick();
        TestApp.waitFor(() -> settings.findViewById(R.id.fragment_about_tv_advice) != null);
        // The toolbar is looked up in the fragment's own view inside activity_settings_container,
        // where it must be hidden.
        View about = settings.getSupportFragmentManager().findFragmentById(R.id.activity_settings_container).getView();
        assertEquals(View.GONE, about.findViewById(R.id.fragment_about_toolbar).getVisibility());
        settings.findViewById(R.id.fragment_about_tv_advice).performClick();
        assertEquals(Uri.parse("https://portal.example/legal-notice"), nextStarted().getData());
    }

    @Test
    public void biometricOptInOnlyWhereTheDeviceCanAndItOffersBiometricLogin() {
        // With device biometrics off, the pin screen shows the explanatory message and hides the
        // checkbox row.
        AccountTest.deviceBiometrics(false);
        SettingsActivity settings = openSettings(TestApp.login());
        settings.findViewById(R.id.fragment_settings_rl_pin_configure).performClick();
        TestApp.waitFor(() -> settings.findViewById(R.id.fragment_pin_configure_cb) != null);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fragment_pin_configure_ll__biometric_message).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.fragment_pin_configure_ll_biometric_check).getVisibility());
        settings.getOnBackPressedDispatcher().onBackPressed();
        TestApp.waitFor(() -> settings.findViewById(R.id.fragment_pin_configure_cb) == null);

        AccountTest.deviceBiometrics(true);
        settings.findViewById(R.id.fragment_settings_rl_pin_configure).performClick();
        TestApp.waitFor(() -> settings.findViewById(R.id.fragment_pin_configure_cb) != null);
        CheckBox box = settings.findViewById(R.id.fragment_pin_configure_cb);
        // The checkbox starts visible and unchecked; one click stores biometrics as active in the
        // user data.
        assertTrue(box.isShown());
        assertFalse(box.isChecked());
        box.performClick();
        assertTrue(PreferenceUtils.getUserData().isBiometricActive());

        LoginActivity login = TestApp.startLogin();
        // A fresh login screen then offers the biometric button.
        TestApp.waitFor(() -> login.findViewById(R.id.fragment_login_btn_biometric).getVisibility() == View.VISIBLE);
    }

    @Test
    public void exitLogsOutToTheLoginScreen() {
        SettingsActivity settings = openSettings(TestApp.login());
        settings.findViewById(R.id.fragment_settings_tv_exit).performClick();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Exit empties the stored token, starts LoginActivity and finishes settings.
        assertEquals("", PreferenceUtils.getUserData().getToken());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aRecycledOptionRowShowsItsOwnSelection() {
        Context context = RuntimeEnvironment.getApplication();
        // The adapter is built without an activity; binding one view holder to different positions
        // imitates RecyclerView recycling a row.
        OptionsAdapter adapter = new OptionsAdapter(List.of("1º ESO A", "2º ESO B"), context);
        OptionsAdapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        View check = row.itemView.findViewById(R.id.row_options_iv);
        adapter.onBindViewHolder(row, 0);
        // Clicking the row bound to position 0 selects "1º ESO A".
        row.itemView.performClick();
        assertEquals(View.VISIBLE, check.getVisibility());

        adapter.onBindViewHolder(row, 1);
        // Rebound to position 1, the same row must hide the check, since that option is not
        // selected.
        assertEquals(View.INVISIBLE, check.getVisibility());
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, check.getVisibility());
        // Selection belongs to the option, not to the view: only the first option is reported.
        assertEquals(List.of("1º ESO A"), adapter.getSelectedOptions());
    }
}
