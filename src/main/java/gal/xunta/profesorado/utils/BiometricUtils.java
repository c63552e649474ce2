/*
 * Converts the androidx BiometricManager check for weak-class biometrics into a BiometricResult
 * holding a numeric code and an English message. The manager is queried again on each call, so the
 * result reflects the current hardware and enrollment state.
 */
package gal.xunta.profesorado.utils;

import android.content.Context;

import androidx.biometric.BiometricManager;

public class BiometricUtils {

    private final static String TAG = "BiometricUtils";

    /**
     * Checks the whether the device is capable of biometric user authentication.
     *
     * @return An instance of the BiometricResult.
     */
    public static BiometricResult checkBioAuthAvailable(Context context) {
        BiometricManager biometricManager = BiometricManager.from(context);
        BiometricResult availableAuthType = new BiometricResult();
        // Only four outcomes are mapped. Any other status, such as unsupported or unknown, matches
        // no case, and the result is returned as its constructor left it. Callers must therefore
        // handle an unset code and message.
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                availableAuthType.setCode(0);
                availableAuthType.setMessage("App can authenticate using biometrics");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                availableAuthType.setCode(12);
                availableAuthType.setMessage("No biometric features available on this device.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                availableAuthType.setCode(1);
                availableAuthType.setMessage("Biometric features are currently unavailable.");
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                availableAuthType.setCode(11);
                availableAuthType.setMessage("The user hasn't associated " +
                         "any biometric credentials with their account.");
                break;
        }
        return availableAuthType;
    }
}
