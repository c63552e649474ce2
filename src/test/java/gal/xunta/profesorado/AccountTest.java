/*
 * Robolectric tests that drive the login, main, push and server-status screens against the backend
 * inherited from TestApp. Each test builds activities, clicks their views and advances the main
 * looper with TestApp.waitFor or idleFor. It then reads the next activity start recorded by the
 * application shadow to see where navigation went. The tests share stored user data in
 * PreferenceUtils, the shadow biometric manager and the queue of started activities. That is why
 * the after-hook idles past the logout block, and why added server messages are cleared in a
 * finally.
 */
package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import gal.xunta.profesorado.activity.LoginActivity;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.PushActivity;
import gal.xunta.profesorado.activity.ServerStatusActivity;
import gal.xunta.profesorado.fragments.faults.FaultsFragment;
import gal.xunta.profesorado.fragments.messaging.MailBoxFragment;
import gal.xunta.profesorado.fragments.notifications.NotificationsFragment;
import gal.xunta.profesorado.fragments.tutorsession.TutorSessionFragment;
import gal.xunta.profesorado.utils.GenericFileProvider;
import gal.xunta.profesorado.utils.PreferenceUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/** Remember password, biometrics, profile photo, background timeout, push taps and server notices. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestApp {
    /** LogoutManager blocks a new logout for 3 s after one: let that time pass inside the test. */
    @After
    public void letLogoutSettle() {
        // Four seconds leaves a margin over that window, and idling the main looper also runs any
        // callbacks the test left posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** The device's biometrics (Robolectric's shadow): enrolled or not. */
    static void deviceBiometrics(boolean available) {
        // Robolectric's shadow of the system BiometricManager decides what the app's availability
        // check sees, so tests set it before starting the login screen.
        ShadowBiometricManager shadow = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        shadow.setCanAuthenticate(available);
    }

    private static Intent nextStarted() {
        // Removes and returns the oldest activity start the application shadow recorded, so each
        // call consumes one intent; it gives null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String started(Intent intent) {
        // A missing intent gives null rather than an exception, so assertNull can check that
        // nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Types the test credentials, ticks activity_login_cb and taps accept without waiting, leaving
     * callers to poll for what the login leads to.
     */
    private static void fillLogin(LoginActivity login) {
        login.<EditText>findViewById(R.id.activity_login_et_user).setText(TestApp.USER);
        login.<EditText>findViewById(R.id.activity_login_et_password).setText(TestApp.PASSWORD);
        login.<CheckBox>findViewById(R.id.activity_login_cb).setChecked(true);
        login.findViewById(R.id.activity_login_btn_accept).performClick();
    }

    @Test
    public void rememberedPasswordFillsTheNextStartAndUntickingForgetsIt() {
        LoginActivity login = TestApp.startLogin();
        // Ticked before submitting, so a successful login keeps the credentials for the next
        // start.
        login.<CheckBox>findViewById(R.id.activity_login_cb_remember).setChecked(true);
        assertEquals(MainActivity.class.getName(), started(TestApp.submitLogin(login, TestApp.USER, TestApp.PASSWORD)));

        // A fresh LoginActivity must come up with the saved user and password and the remember box
        // already ticked.
        LoginActivity again = TestApp.startLogin();
        assertEquals(TestApp.USER, again.<EditText>findViewById(R.id.activity_login_et_user).getText().toString());
        assertEquals(TestApp.PASSWORD, again.<EditText>findViewById(R.id.activity_login_et_password).getText().toString());
        assertTrue(again.<CheckBox>findViewById(R.id.activity_login_cb_remember).isChecked());

        // Unticking before another successful login clears the saved password, and the box then
        // starts unticked; the user name is not checked on the third start.
        again.<CheckBox>findViewById(R.id.activity_login_cb_remember).setChecked(false);
        assertEquals(MainActivity.class.getName(), started(TestApp.submitLogin(again, TestApp.USER, TestApp.PASSWORD)));
        LoginActivity third = TestApp.startLogin();
        assertEquals("", third.<EditText>findViewById(R.id.activity_login_et_password).getText().toString());
        assertFalse(third.<CheckBox>findViewById(R.id.activity_login_cb_remember).isChecked());
    }

    @Test
    public void declinedBiometricOfferLogsInWithoutBiometrics() {
        // With biometrics enrolled, a successful login offers biometric sign-in in a dialog, which
        // waitFor polls for through TestApp.biometricOffer.
        deviceBiometrics(true);
        LoginActivity login = TestApp.startLogin();
        fillLogin(login);
        TestApp.waitFor(() -> TestApp.biometricOffer() != null);
        // Cancelling still completes the login to MainActivity, but the stored user data keeps
        // biometrics off.
        TestApp.biometricOffer().findViewById(R.id.cancel_button_alert).performClick();
        assertEquals(MainActivity.class.getName(), started(nextStarted()));
        assertFalse(PreferenceUtils.getUserData().isBiometricActive());

        LoginActivity again = TestApp.startLogin();
        // This condition is already met; across these tests it serves only as a settling step
        // before a view is read.
        TestApp.waitFor(() -> true);
        // Because biometrics were declined, the biometric login button stays hidden on the next
        // start.
        assertEquals(View.GONE, again.findViewById(R.id.fragment_login_btn_biometric).getVisibility());
    }

    @Test
    public void acceptedBiometricOfferThenBiometricLogin() {
        deviceBiometrics(true);
        LoginActivity login = TestApp.startLogin();
        fillLogin(login);
        TestApp.waitFor(() -> TestApp.biometricOffer() != null);
        // Accepting turns biometrics on in the stored user data at once; MainActivity starts only
        // after the prompt that follows succeeds.
        TestApp.biometricOffer().findViewById(R.id.accept_button_alert).performClick();
        assertTrue(PreferenceUtils.getUserData().isBiometricActive());
        TestApp.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        TestApp.waitFor(() -> true);
        assertEquals(MainActivity.class.getName(), started(nextStarted()));

        // Next start: the prompt opens by itself and a recognised finger enters
        LoginActivity again = TestApp.startLogin();
        // On the next start the prompt is expected to open without any tap, with the biometric
        // button visible.
        TestApp.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.fragment_login_btn_biometric).getVisibility());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        TestApp.waitFor(() -> true);
        assertEquals(MainActivity.class.getName(), started(nextStarted()));
    }

    /**
     * Fills a 64x48 ARGB bitmap with one colour and returns it as PNG bytes. Only the file's
     * existence and the drawable type are checked, not the colour.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Taps the profile area and picks the given item of the latest alert dialog, using 0 for
     * camera, 1 for album and 2 for remove below. It then settles and returns the activity start
     * that followed, or null.
     */
    private static Intent choosePhotoOption(MainActivity main, int item) {
        main.findViewById(R.id.profile_rl_profile).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        TestApp.waitFor(() -> true);
        return nextStarted();
    }

    @Test
    public void photoFromCameraOrAlbumIsSavedAndShownThenRemoved() throws Exception {
        // Robolectric creates no <provider>: start the app's FileProvider from its manifest entry
        Robolectric.buildContentProvider(GenericFileProvider.class).create(RuntimeEnvironment.getApplication()
                .getPackageManager().resolveContentProvider("gal.xunta.abalarprofes", PackageManager.GET_META_DATA));
        MainActivity main = TestApp.login();
        // The test expects exactly this file name under the app's files directory once
        // TestApp.login has signed in.
        File photo = new File(main.getFilesDir(), "1001.png");
        ImageView profile = main.findViewById(R.id.profile_civ_user), header = main.findViewById(R.id.menu_header_civ_user);

        // Camera: the device's camera app writes the picture where the app asked
        Intent camera = choosePhotoOption(main, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app puts its own content URI in EXTRA_OUTPUT, and writing through the resolver does
        // the camera app's part; this needs the provider created above.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = main.getContentResolver().openOutputStream(out)) {
            os.write(png(0xFF2E7D32));
        }
        // Returning RESULT_OK for the same intent lets the app pick up the written picture, and
        // 500 ms of looper time lets it save and show it in both views.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(photo.exists());
        assertTrue(profile.getDrawable() instanceof BitmapDrawable);
        assertTrue(header.getDrawable() instanceof BitmapDrawable);

        // Album: the gallery hands back a picture
        long before = photo.length();
        photo.delete();
        Intent album = choosePhotoOption(main, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver returns these bytes when the app opens the picked URI.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png(0xFFC62828)));
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        TestApp.waitFor(photo::exists);
        // before > 0 proves the camera step wrote a non-empty file.
        assertTrue(before > 0 && profile.getDrawable() instanceof BitmapDrawable);

        // Remove
        choosePhotoOption(main, 2);
        // Remove starts no activity; it deletes the file and drops the bitmap from the profile
        // view.
        assertFalse(photo.exists());
        assertFalse(profile.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Pauses and stops the activity, then backdates its private lastTimeBeforeBackground by
     * reflection. The timeout check on return then sees that much elapsed time without the test
     * waiting.
     */
    private static void backgroundFor(ActivityController<MainActivity> main, long millis) throws Exception {
        main.pause().stop();
        Field paused = MainActivity.class.getDeclaredField("lastTimeBeforeBackground");
        paused.setAccessible(true);
        // The start queue is drained afterwards, so only a start caused by the return below can be
        // read by the caller.
        paused.set(main.get(), System.currentTimeMillis() - millis);
        while (nextStarted() != null) ;
        // Restart, start and resume run the app's return-from-background path, where the elapsed
        // time is compared with the limit.
        main.restart().start().resume();
        TestApp.waitFor(() -> true);
    }

    @Test
    public void fiveMinutesInTheBackgroundLogOutAndLessDoesNot() throws Exception {
        Intent next = TestApp.submitLogin(TestApp.startLogin(), TestApp.USER, TestApp.PASSWORD);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        TestApp.waitFor(() -> true);

        // Two seconds under five minutes gives no LoginActivity start, and MainActivity keeps
        // running.
        backgroundFor(main, 5 * 60 * 1000 - 2000);
        assertNull(started(nextStarted()));
        assertFalse(main.get().isFinishing());

        // Five minutes, plus the few milliseconds the test itself takes, logs out. LoginActivity
        // starts with LOGOUT_REASON set to BACKGROUND_TIMEOUT.
        backgroundFor(main, 5 * 60 * 1000);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), started(login));
        assertEquals("BACKGROUND_TIMEOUT", login.getStringExtra("LOGOUT_REASON"));
    }

    private static Intent push(int type) {
        // PENDING_NOTIFICATION carries a JSON object holding only the type, for example
        // {"type":11}.
        return new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
                .putExtra("PENDING_NOTIFICATION", "{\"type\":" + type + "}");
    }

    @Test
    public void pushTapOpensTheScreenOfItsType() {
        MainActivity main = TestApp.login();
        // Waits until both tutoring and faults are on in the stored user data before any push is
        // tapped.
        TestApp.waitFor(() -> PreferenceUtils.getUserData().isTutoringOn() && PreferenceUtils.getUserData().isFaultsOn());
        // Expected screen per type: 5, 12 and 14 open tutor sessions, 8 notifications, 11 the
        // mailbox and 13 faults.
        Map<Integer, Class<? extends Fragment>> screens = Map.of(5, TutorSessionFragment.class,
                12, TutorSessionFragment.class, 14, TutorSessionFragment.class, 8, NotificationsFragment.class,
                11, MailBoxFragment.class, 13, FaultsFragment.class);
        for (Map.Entry<Integer, Class<? extends Fragment>> screen : screens.entrySet()) {
            // With a MainActivity open, PushActivity finishes it and starts a new one. That new
            // instance becomes main for the next round, so each round checks the activity the
            // previous round created.
            Robolectric.buildActivity(PushActivity.class, push(screen.getKey())).setup();
            assertTrue(main.isFinishing());
            Intent next = nextStarted();
            assertEquals(MainActivity.class.getName(), started(next));
            main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            TestApp.waitFor(() -> true);
            // The message names the failing type when the fragment in main_container is not the
            // expected one.
            assertEquals("push " + screen.getKey(), screen.getValue(),
                    main.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
        }
    }

    @Test
    public void pushTapWithoutTheMainScreenGoesThroughLogin() {
        // No MainActivity exists in this test, so the tap leads to LoginActivity first.
        Robolectric.buildActivity(PushActivity.class, push(11)).setup();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), started(login));

        // Built from the intent the push produced, so whatever that intent carries reaches the
        // login and then the main screen, which ends on the mailbox for type 11.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        Intent main = TestApp.submitLogin(activity, TestApp.USER, TestApp.PASSWORD);
        assertEquals(MainActivity.class.getName(), started(main));
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TestApp.waitFor(() -> true);
        assertEquals(MailBoxFragment.class, screen.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
    }

    @Test
    public void serverNoticesShowOneAfterAnother() {
        // Two messages are added in this order, and the dialog is expected to show them in that
        // same order.
        backend.addStatusMessage(2, "Corte programado", "O servizo pararase ás 22:00.");
        backend.addStatusMessage(1, "Nova versión", "Consulta as <b>novidades</b>.");
        try {
            TestApp.startLogin();
            // Idles three seconds, then polls until an activity start appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent[] notice = new Intent[1];
            TestApp.waitFor(() -> (notice[0] = nextStarted()) != null);
            assertEquals(ServerStatusActivity.class.getName(), started(notice[0]));

            for (int run = 0; run < 2; run++) {  // a second notice starts again at the first message
                // Each run builds a fresh ServerStatusActivity from the same intent and reads the
                // latest dialog.
                ServerStatusActivity activity = Robolectric.buildActivity(ServerStatusActivity.class, notice[0]).setup().get();
                Dialog dialog = ShadowDialog.getLatestDialog();
                TextView title = dialog.findViewById(R.id.custom_toast_tv_title);
                TextView description = dialog.findViewById(R.id.custom_toast_tv_description);
                assertEquals("Corte programado", title.getText().toString());
                // Closing the first message swaps the second into the same dialog's title and
                // description.
                dialog.findViewById(R.id.custom_toast_iv_close).performClick();
                assertEquals("Nova versión", title.getText().toString());
                // The <b> markup is rendered, so the text shows no tags and carries exactly one
                // StyleSpan.
                assertEquals("Consulta as novidades.", description.getText().toString());
                assertEquals(1, ((Spanned) description.getText()).getSpans(0, description.length(), StyleSpan.class).length);
                dialog.findViewById(R.id.custom_toast_iv_close).performClick();
                // Closing the last message finishes the activity.
                assertTrue(activity.isFinishing());
            }
        } finally {
            // Cleared in finally so later tests on the same backend start with no notices, even
            // when an assertion fails.
            backend.clearStatusMessages();
        }
    }
}
