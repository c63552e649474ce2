package gal.xunta.profesorado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import gal.xunta.profesorado.activity.LoginActivity;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.utils.PreferenceUtils;

import backend.BackendStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
    public void appStartsOnTheLoginScreen() {
        LoginActivity activity = TestApp.startLogin();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_login_et_user).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_login_et_password).getVisibility());
        assertTrue(activity.findViewById(R.id.activity_login_btn_accept).isShown());
    }

    @Test
    public void rightPasswordOpensTheMainScreenWithTheProfile() {
        MainActivity main = TestApp.login();
        TestApp.waitFor(() -> ((TextView) main.findViewById(R.id.fragment_profile_tv_name)).length() > 0);
        assertEquals("profe", PreferenceUtils.getUserData().getUserName());
    }

    @Test
    public void wrongPasswordShowsAnErrorAndSavesNothing() {
        assertNull(TestApp.submitLogin(TestApp.startLogin(), TestApp.USER, "wrong"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_authorized), ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.getUserData().getToken());
    }
}
