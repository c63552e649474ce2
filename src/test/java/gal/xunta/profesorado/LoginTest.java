/*
 * Robolectric tests drive the login screen through TestApp helpers and check what a login attempt
 * leaves behind. Each test starts the login activity, fills or submits the form, then reads views,
 * the latest toast, the stored user data or the backend's recorded calls and devices. Tests that
 * change backend data, such as a blocked flag or the minimum version, put it back in a finally
 * block, because the same backend object serves every later test.
 */
package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import gal.xunta.profesorado.activity.LoginActivity;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestApp {
    @Test
    public void appStartsOnTheLoginScreen() {
        LoginActivity activity = TestApp.startLogin();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_login_et_user).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_login_et_password).getVisibility());
        assertTrue(activity.findViewById(R.id.activity_login_btn_accept).isShown());
    }

    @Test
    public void rightPasswordOpensTheMainScreenWithTheProfile() {
        // The ANDROID_ID written here is the device id that the push registration check below
        // expects to find, paired with teacher 1001.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        MainActivity main = TestApp.login();
        // Login can return before the profile has loaded, so the test waits for the name view to
        // fill before it reads the stored user data.
        TestApp.waitFor(() -> ((TextView) main.findViewById(R.id.fragment_profile_tv_name)).length() > 0);
        assertEquals("profe", PreferenceUtils.getUserData().getUserName());
        // then the device is registered for push
        TestApp.waitFor(() -> backend.devices().stream().anyMatch(d -> "device-1".equals(d.get("deviceId").getAsString())
                && d.get("userId").getAsLong() == 1001));
    }

    @Test
    public void wrongPasswordShowsAnErrorAndSavesNothing() {
        // A null result means the main screen was never reached, and the toast must carry the
        // not-authorized text.
        assertNull(TestApp.submitLogin(TestApp.startLogin(), TestApp.USER, "wrong"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_authorized), ShadowToast.getTextOfLatestToast());
        // An empty token shows that the failed attempt stored nothing.
        assertEquals("", PreferenceUtils.getUserData().getToken());

        // a blocked user gets the message for HTTP 403
        backend.teacher(1001).addProperty("bloqueado", true);
        // The flag is set on the backend's teacher record, so the right password now gets the
        // forbidden message; finally clears it so later tests can log in.
        try {
            assertNull(TestApp.submitLogin(TestApp.startLogin(), TestApp.USER, TestApp.PASSWORD));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.forbidden), ShadowToast.getTextOfLatestToast());
        } finally {
            backend.teacher(1001).addProperty("bloqueado", false);
        }
    }

    @Test
    public void anEmptyFieldOrUncheckedPrivacyBoxSendsNothing() {
        LoginActivity activity = TestApp.startLogin();
        // The call count is taken first, so the last check looks only at requests this test made.
        int calls = backend.calls().size();
        // Each empty field is refused before sending and gets an error set on its EditText.
        assertNull(TestApp.submitLogin(activity, TestApp.USER, ""));
        assertNotNull(activity.<EditText>findViewById(R.id.activity_login_et_password).getError());
        assertNull(TestApp.submitLogin(activity, "", TestApp.PASSWORD));
        assertNotNull(activity.<EditText>findViewById(R.id.activity_login_et_user).getError());

        activity.<EditText>findViewById(R.id.activity_login_et_user).setText(TestApp.USER);
        // Both fields are valid now, so only the unchecked privacy box can stop the request.
        activity.<CheckBox>findViewById(R.id.activity_login_cb).setChecked(false);
        activity.findViewById(R.id.activity_login_btn_accept).performClick();
        // The always-true wait only lets pending work run before the toast is read.
        TestApp.waitFor(() -> true);
        assertEquals(activity.getString(R.string.must_accept_privacy), ShadowToast.getTextOfLatestToast());
        // The slice from the saved count to the end holds this test's calls, and none of them may
        // be the login request.
        assertFalse(backend.calls().subList(calls, backend.calls().size()).contains("login-teacher-request"));
    }

    @Test
    public void aVersionUnderTheMinimumShowsTheVersionDialog() {
        // The minimum is raised above the app's version, which triggers the dialog; finally
        // restores the lower minimum the other tests rely on.
        backend.setMinVersion("9.1.0");
        try {
            LoginActivity activity = TestApp.startLogin();
            activity.<EditText>findViewById(R.id.activity_login_et_user).setText(TestApp.USER);
            activity.<EditText>findViewById(R.id.activity_login_et_password).setText(TestApp.PASSWORD);
            activity.<CheckBox>findViewById(R.id.activity_login_cb).setChecked(true);
            activity.findViewById(R.id.activity_login_btn_accept).performClick();
            TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.version_title, "9.1.0"),
                    dialog.<TextView>findViewById(R.id.title_alert).getText().toString());
            // The dialog body must match the versionMessage in the backend's core app settings, so
            // the check follows the backend data.
            assertEquals(backend.core().getAsJsonObject("app").get("versionMessage").getAsString(),
                    dialog.<TextView>findViewById(R.id.text_alert).getText().toString());
            // The version dialog stops the login before any token is stored.
            assertEquals("", PreferenceUtils.getUserData().getToken());
        } finally {
            backend.setMinVersion("1.5.0");
        }
    }
}
