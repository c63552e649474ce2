/*
 * Hosts the PIN screen. If stored user data already has a PIN, it shows PinScreenFragment in
 * enter-only mode; otherwise it shows configure mode so a PIN can be created.
 */
package gal.xunta.profesorado.activity;

import android.os.Bundle;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.fragments.PinScreenFragment;
import gal.xunta.profesorado.utils.PreferenceUtils;
import gal.xunta.profesorado.utils.Utils;

public class PinScreenActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_screen);
        if(PreferenceUtils.getUserData() != null && PreferenceUtils.getUserData().getPin() != null) {
            PinScreenFragment pinScreenFragment = new PinScreenFragment(PinScreenFragment.ONLY_ENTER_MODE);
            // A pending push notification value is passed to the fragment under the key
            // PENDING_NOTIFICATION. Without one, the fragment gets no arguments.
            if(Utils.isTherePushNotification(this) != null) {
                Bundle bundle = new Bundle();
                bundle.putString("PENDING_NOTIFICATION", Utils.isTherePushNotification(this));
                pinScreenFragment.setArguments(bundle);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.pin_container, pinScreenFragment).commit(); // show pin screen on launch app
        }
        else {
            getSupportFragmentManager().beginTransaction().replace(R.id.pin_container, new PinScreenFragment(PinScreenFragment.CONFIGURE_MODE)).commit(); // create pin
        }
    }

    /**
     * Left empty so the back key cannot leave the PIN screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        findViewById(android.R.id.content).getRootView().clearFocus();
    }
}
