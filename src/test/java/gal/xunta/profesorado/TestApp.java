package gal.xunta.profesorado;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import gal.xunta.profesorado.activity.LoginActivity;
import gal.xunta.profesorado.activity.MainActivity;
import gal.xunta.profesorado.common.AppApplication;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendStub;
import device.AndroidKeyStoreProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests share: the backend stand-in the app is pointed at (one per test class that extends
 * this), the device keystore stand-in, waiting for Volley answers, and signing in through the real
 * login screen.
 */
public abstract class TestApp {
    public static final String USER = "profe";
    public static final String PASSWORD = "clave2024";

    protected static BackendStub backend;
    private static ActivityController<MainActivity> mainScreen;

    @BeforeClass
    public static void startClassBackend() throws java.io.IOException {
        backend = startBackend();
    }

    @AfterClass
    public static void stopClassBackend() {
        backend.stop();
    }

    /** Each test has its own app: answers still on their way must not reach the next test's. */
    @After
    public void stopRequests() {
        AppApplication.getInstance().getQueue().stop();
    }

    /** The file provider keeps its folders per authority: the next test's app has other folders. */
    @After
    public void forgetProviderFolders() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Starts a backend from the seed data and points the app at it; call from @BeforeClass. */
    public static BackendStub startBackend() throws java.io.IOException {
        BackendStub backend = new BackendStub();
        backend.start();
        // The stand-in's clock stops at 07:00 of the run day, before the first class, so no
        // "you are in class" prompt shows unless a test moves the clock into a session.
        backend.setNow(LocalDate.now(BackendStub.ZONE).atTime(7, 0));
        System.setProperty("profesorado.backend", backend.url());
        AndroidKeyStoreProvider.install();
        return backend;
    }

    /** Runs the main looper until the condition holds (Volley answers from its own threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static LoginActivity startLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Fills the login form, sends it and returns the activity it starts next (null if none). */
    public static Intent submitLogin(LoginActivity activity, String user, String password) {
        activity.<android.widget.EditText>findViewById(R.id.activity_login_et_user).setText(user);
        activity.<android.widget.EditText>findViewById(R.id.activity_login_et_password).setText(password);
        activity.<android.widget.CheckBox>findViewById(R.id.activity_login_cb).setChecked(true);
        activity.findViewById(R.id.activity_login_btn_accept).performClick();
        waitFor(() -> activity.findViewById(R.id.activity_login_rl_loading).getVisibility() != View.VISIBLE
                || biometricOffer() != null);
        if (biometricOffer() != null)  // the first login offers biometrics: not now
            biometricOffer().findViewById(R.id.cancel_button_alert).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first-login offer to use the device's biometrics, while it shows. */
    public static Dialog biometricOffer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.cancel_button_alert) != null ? dialog : null;
    }

    /** Signs in with the seed teacher through the login screen and opens the main screen. */
    public static MainActivity login() {
        Intent next = submitLogin(startLogin(), USER, PASSWORD);
        assertTrue("login did not open the main screen",
                next != null && MainActivity.class.getName().equals(next.getComponent().getClassName()));
        mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
        waitFor(() -> true);
        return mainScreen.get();
    }

    /** Rebuilds the main screen from its saved state, as a rotation does, and returns the new one. */
    public static MainActivity rebuild() {
        MainActivity main = mainScreen.recreate().get();
        waitFor(() -> true);
        return main;
    }
}
