/*
 * Checks how every server call reacts to the token state, starting each case from TestApp.login
 * and a drawer click that makes a call. An expired token must be refreshed and the call replayed,
 * a failed refresh must end at LoginActivity with biometrics blocked, and a call refused for an
 * unknown token must be sent to the backend's error log.
 */
package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import gal.xunta.profesorado.activity.LoginActivity;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.activity.model.UserData;
import gal.xunta.profesorado.utils.PreferenceUtils;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session behind every call: token refresh, logout when it fails, and the error log. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends TestApp {
    @Test
    public void anExpiredTokenIsRefreshedAndTheCallReplayed() {
        MainActivity main = TestApp.login();
        // The token saved at login, compared later to prove the refresh stored a new one.
        String token = PreferenceUtils.getUserData().getToken();
        backend.expireTokens();
        // Only calls after this index are searched, so calls made during login don't count.
        int from = backend.calls().size();
        main.findViewById(R.id.menu_options_ll_profile).performClick();  // asks for the pending counts
        TestApp.waitFor(() -> {
            List<String> calls = backend.calls().subList(from, backend.calls().size());
            int refresh = calls.indexOf("refresh-tokenAuth-profesor");
            // consultar-info-pendente must come at or after the refresh: [refresh,
            // consultar-info-pendente] passes, but a pending query only before the refresh does
            // not.
            return refresh >= 0 && calls.subList(refresh, calls.size()).contains("consultar-info-pendente");
        });
        assertNotEquals(token, PreferenceUtils.getUserData().getToken());
        // No activity was started, so the refresh did not log the user out.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFailedRefreshLogsOut() {
        MainActivity main = TestApp.login();
        backend.endLogins();
        main.findViewById(R.id.menu_options_ll_profile).performClick();
        TestApp.waitFor(() -> main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        UserData userData = PreferenceUtils.getUserData();
        // A forced logout leaves biometric login blocked in the stored user data.
        assertTrue(userData.isBiometricBlocked());
        // LogoutManager takes new logouts again 3 s later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void aRefusedCallIsLoggedOnTheServer() {
        MainActivity main = TestApp.login();
        UserData userData = PreferenceUtils.getUserData();
        // A token the backend does not know makes the next call fail.
        userData.setToken("unknown");
        PreferenceUtils.saveUserData(userData);
        main.findViewById(R.id.menu_options_ll_faults_insertion).performClick();
        TestApp.waitFor(() -> !backend.loggedErrors().isEmpty());
        // The first logged error describes the failed response and carries the app version 1.8.0.
        assertTrue(backend.loggedErrors().get(0).get("description").getAsString().startsWith("Network response"));
        assertEquals("1.8.0", backend.loggedErrors().get(0).get("version").getAsString());
    }
}
