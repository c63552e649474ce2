package gal.xunta.profesorado;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gal.xunta.profesorado.activity.LoginActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person: mvn -q test -Dtest=AppLauncher, then look at
 * target/screenshots/launch.png. The app talks to the backend stand-in (stubs/backend), where the
 * seed teacher signs in as "profe" / "clave2024". Not run by a plain "mvn test" (the name does
 * not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends TestApp {
    @Test
    public void launch() throws Exception {
        System.out.println("Backend stand-in: " + backend.url());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        File png = Screenshots.save(root, new File("target/screenshots/launch.png"));
        System.out.println("Launched " + activity.getComponentName().flattenToShortString()
                + " (" + root.getWidth() + "x" + root.getHeight() + "), screenshot: " + png.getAbsolutePath());
        dump(root);
    }

    /** Prints the views that have an app id, with their text where they show one. */
    private static void dump(View v) {
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f && v.getVisibility() == View.VISIBLE) {
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println("  " + v.getResources().getResourceEntryName(v.getId()) + ": "
                    + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
