package gal.xunta.profesorado.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import gal.xunta.profesorado.activity.LoginActivity;
import gal.xunta.profesorado.activity.model.UserData;

/**
 * Singleton manager for handling logout operations from any context.
 * Provides thread-safe logout execution with guaranteed cleanup.
 */
public class LogoutManager {

    private static final long RESET_TIMEOUT = 3000L;
    private static volatile LogoutManager instance;

    private volatile boolean isLoggingOut = false;

    private LogoutManager() {
    }

    public static LogoutManager getInstance() {
        if (instance == null) {
            synchronized (LogoutManager.class) {
                if (instance == null) {
                    instance = new LogoutManager();
                }
            }
        }
        return instance;
    }

    /**
     * Check if logout is currently in progress
     */
    public synchronized boolean isLoggingOut() {
        return isLoggingOut;
    }

    /**
     * Execute logout safely from any activity context.
     * Thread-safe and handles cleanup automatically.
     *
     * @param activity The activity initiating the logout
     * @param reason   The reason for logout
     */
    public synchronized void logout(Activity activity, LogoutReason reason) {
        if (isLoggingOut) {
            return;
        }

        try {
            isLoggingOut = true;

            // Save user data if needed
            UserData userData = PreferenceUtils.getUserData();
            if (reason == LogoutReason.REFRESH_TOKEN_ERROR) {
                userData.setIsbiometricBlocked(true);
                PreferenceUtils.saveUserData(userData);
            }

            // Navigate to login
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("FROM_LOGOUT", true);
            intent.putExtra("LOGOUT_REASON", reason.name());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            activity.startActivity(intent);
            activity.finishAffinity();

        } finally {
            // Reset flag after a delay to prevent immediate re-initiation
            new Handler().postDelayed(() -> isLoggingOut = false, RESET_TIMEOUT);
        }
    }

    public enum LogoutReason {
        REFRESH_TOKEN_ERROR,
        BACKGROUND_TIMEOUT,
        OTHER
    }
}
