/*
 * Keeps the app's local state in one private SharedPreferences file: flags, permission denials,
 * push and class-time payloads, IV and seed bytes, and the two user records. Objects are turned
 * into JSON with Gson. UserInfo and UserData are then passed through ProfesoradoEncryption with a
 * fixed pair of IV and seed ids, while class time, pending notifications and push messages are
 * stored as plain JSON. Readers catch failures and fall back to null, false or a fresh object
 * instead of throwing. Most writers use commit, which blocks until the file is written;
 * setRefreshProfile, saveString and isFirstLaunch use apply, which updates memory at once and
 * writes later.
 */
package gal.xunta.profesorado.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import gal.xunta.profesorado.activity.model.CurrentClassDuration;
import gal.xunta.profesorado.activity.model.UserData;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.services.model.PendingProfileNotifications;
import gal.xunta.profesorado.utils.push.AbaproPushMessage;
import gal.xunta.profesorado.utils.security.ProfesoradoEncryption;

import java.util.Calendar;

public class PreferenceUtils {

    private static final String TAG = PreferenceUtils.class.getCanonicalName();

    private static final String KEY_USERINFO = "key_userinfo";
    private static final String KEY_USERDATA = "key_userdata";
    private static final String KEY_NOTIFICATION = "key_notif";
    private static final String KEY_TUTORING = "key_tutoring";
    private static final String KEY_CLASS_TIME = "key_class_time";
    private static final String KEY_FIRST_LAUNCH = "key_first_launch";
    private static final String KEY_NOTIFICATION_PERMISSION =
            "KEY_NOTIFICATION_PERMISSION";
    private static final String KEY_STORAGE_PERMISSION = "KEY_STORAGE_PERMISSION";

    /**
     * Every accessor goes through this lookup, so all keys share one namespace, including the
     * free-form ids given to saveIV, saveSeed and saveString. Passing a fixed key such as
     * key_userdata as an id would overwrite that record.
     */
    private static SharedPreferences getPreferences(){
        return AppApplication.getInstance().getApplicationContext().
                getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns false until setRefreshProfile(true) has been called, and the flag stays set until it
     * is written again.
     */
    public static boolean refreshProfile(){
        SharedPreferences preferences = getPreferences();

        return preferences.getBoolean("REFRESH_PROFILE", false);
    }

    public static void setRefreshProfile(boolean refresh){
        SharedPreferences.Editor editor = getPreferences().edit();

        try {
            editor.putBoolean("REFRESH_PROFILE", refresh);
            editor.apply();
        } catch (Exception ignored) {}
    }

    /**
     * Base64 turns the bytes into text because SharedPreferences cannot hold byte arrays; getIV
     * reverses it with the same DEFAULT flag. The commit is synchronous, so the value is written
     * before the caller continues.
     */
    public static void saveIV(byte[] initializationVector, String id){
        String iv = Base64.encodeToString(initializationVector, Base64.DEFAULT);

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(id, iv);
        editor.commit();
    }

    /**
     * Returns null when nothing is stored under id. An empty array saved by saveIV encodes to an
     * empty string, so it also comes back as null rather than as an empty array.
     */
    public static byte[] getIV(String id){
        String iv = getPreferences().getString(id, "");

        if (!iv.isEmpty()) return Base64.decode(iv, Base64.DEFAULT);

        return null;
    }

    /**
     * Same encoding and storage as saveIV; only the id the caller passes tells seeds and IVs
     * apart.
     */
    public static void saveSeed(byte[] seed, String id){
        String seedEncrypted = Base64.encodeToString(seed, Base64.DEFAULT);

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(id, seedEncrypted);
        editor.commit();
    }

    public static byte[] getSeed(String id){
        String iv = getPreferences().getString(id, "");

        if (!iv.isEmpty()) return Base64.decode(iv, Base64.DEFAULT);

        return null;
    }

    /**
     * Reads the encrypted JSON, decrypts it with the same user_info ids that saveUserInfo used,
     * and maps it to UserInfo. Returns null when nothing is stored or when decryption or parsing
     * throws, so callers must handle null.
     */
    public static UserInfo getUserInfo() {
        UserInfo mUserInfo = null;

        try {
            SharedPreferences preferences = getPreferences();

            String userInfo = preferences.getString(KEY_USERINFO, null);
            if (userInfo != null && !userInfo.isEmpty()) {
                Gson gson = new Gson();
                String decrypted = ProfesoradoEncryption.decryptString(userInfo,
                        "user_info_iv", "user_info_seed");
                mUserInfo = gson.fromJson(decrypted, UserInfo.class);
            }
        } catch (Exception e){
            Log.e(TAG, "error get NewUserInfo");
        }

        return mUserInfo;
    }

    /**
     * A null argument deletes the record. If encryption throws, the error is only logged and
     * nothing is put, so the value stored earlier stays; commit runs in both branches.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        SharedPreferences.Editor editor = getPreferences().edit();

        if (userInfo == null) {
            try {
                editor.remove(KEY_USERINFO);
            } catch (Exception e) {
                Log.e(TAG, "error save NewUserInfo");
            }
        } else {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(userInfo);
                editor.putString(KEY_USERINFO, ProfesoradoEncryption.encryptString(json,
                        "user_info_iv", "user_info_seed"));
            } catch (Exception e) {
                Log.e(TAG, "error save NewUserInfo");
            }
        }

        editor.commit();
        Log.e("JJMS", "Commited UserInfo");
    }

    /**
     * Unlike getUserInfo, this starts from a new UserData, so an empty store or a failed decrypt
     * or parse yields that default object rather than null.
     */
    public static synchronized UserData getUserData() {
        UserData mUserData = new UserData();

        try {
            SharedPreferences preferences = getPreferences();

            String userData = preferences.getString(KEY_USERDATA, null);
            if (userData != null && !userData.isEmpty()) {
                Gson gson = new Gson();
                String decrypted = ProfesoradoEncryption.decryptString(userData,
                        "user_data_iv", "user_data_seed");
                mUserData = gson.fromJson(decrypted, UserData.class);
            }
        } catch (Exception e){
            Log.e(TAG, "error get Userdata");
        }

        return mUserData;
    }

    /**
     * Same rules as saveUserInfo, with its own IV and seed ids. Synchronized with getUserData:
     * the new seed is stored before the text, and Volley threads read the token meanwhile.
     */
    public static synchronized void saveUserData(UserData userData) {
        SharedPreferences.Editor editor = getPreferences().edit();

        if (userData == null) {
            try {
                editor.remove(KEY_USERDATA);
            } catch (Exception e) {
                Log.e(TAG, "error save Userdata");
            }
        } else {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(userData);
                editor.putString(KEY_USERDATA, ProfesoradoEncryption.encryptString(json,
                        "user_data_iv", "user_data_seed"));
            } catch (Exception e) {
                Log.e(TAG, "error save Userdata");
            }
        }

        editor.commit();
    }

    /**
     * Class time is stored as plain JSON without encryption. Any exception is swallowed without
     * logging and gives null, the same as an absent key.
     */
    public static CurrentClassDuration getClassTimeData() {
        CurrentClassDuration mUserData = null;

        try {
            SharedPreferences preferences = getPreferences();

            String userData = preferences.getString(KEY_CLASS_TIME, null);

            if (userData != null && ! userData.isEmpty()) {
                Gson gson = new Gson();
                mUserData = gson.fromJson(userData, CurrentClassDuration.class);
            }
        } catch (Exception e){
        }

        return mUserData;
    }

    /**
     * Passing null removes the key, so getClassTimeData returns null afterwards.
     */
    public static void saveClassTimeData(CurrentClassDuration data) {
        SharedPreferences.Editor editor = getPreferences().edit();

        if (data == null) {
            try {
                editor.remove(KEY_CLASS_TIME);
            } catch (Exception e) {
                Log.e(TAG, "error save Userdata");
            }
        } else {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(data);
                editor.putString(KEY_CLASS_TIME, json);
            } catch (Exception e) {
                Log.e(TAG, "error save Userdata");
            }
        }

        editor.commit();
    }

    /**
     * Returns the epoch time of today's HH:mm in the Spain calendar. It turns the current hour,
     * minute and second into milliseconds since midnight, subtracts that from now to reach
     * midnight, and adds the given time. For example, at 10:15:20 with "09:30": mis = 36920000 and
     * startclass = 570 min = 34200000, so the result is now minus 2720000 ms, which is 09:30:00
     * today plus the current millisecond part, since that part is not subtracted.
     */
    public static long getMilisecondsFromString(String date) {
        Calendar calendar = Utils.getCalendarSpain();
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        int s = calendar.get(Calendar.SECOND);

        long mis = 0;
        mis += (h * 60L + m) * 60L;
        mis += s;
        mis *= 1000;

        long startclass;

        // The string needs at least two colon-separated integers. Anything after the second part
        // is ignored, and a missing or non-numeric part throws here.
        startclass = Integer.parseInt(date.split(":")[0]) * 60L;
        startclass += Integer.parseInt(date.split(":")[1]);

        startclass *= 60000;

        return calendar.getTime().getTime() - mis + startclass;
    }

    /**
     * There is no null check before parsing: Gson returns null for the absent key's null string,
     * and any parse exception is logged and also gives null.
     */
    public static PendingProfileNotifications getPendingNotifications(){
        PendingProfileNotifications mTutoring = null;

        try {
            SharedPreferences preferences = getPreferences();

            String tutoring = preferences.getString(KEY_TUTORING, null);

            Gson gson = new Gson();
            mTutoring = gson.fromJson(tutoring, PendingProfileNotifications.class);
        } catch (Exception e){
            Log.e(TAG, "error get Userdata");
        }

        return mTutoring;
    }

    /**
     * This method has no null branch, so the key is always written and never removed. A failed
     * serialization leaves the previous value in place.
     */
    public static void setPendingNotifications(PendingProfileNotifications pendingTutorings){
        SharedPreferences.Editor editor = getPreferences().edit();

        try {
            Gson gson = new Gson();
            String json = gson.toJson(pendingTutorings);
            editor.putString(KEY_TUTORING, json);
        } catch (Exception e) {
            Log.e(TAG, "error save Userdata");
        }
        editor.commit();
    }

    /**
     * The empty-string default and any read failure both reach Gson unchanged. Only the read is
     * inside the try, so a malformed stored string makes fromJson throw out of this method.
     */
    public static AbaproPushMessage getNotification() {
        String notifCadena = "";
        try {
            SharedPreferences preferences = getPreferences();

            notifCadena = preferences.getString(KEY_NOTIFICATION, "");
        } catch (Exception e) {
            Log.e(TAG, "error get pushmessage");
        }
        Gson gson = new Gson();

        return gson.fromJson(notifCadena, AbaproPushMessage.class);

    }

    public static void setNotification(AbaproPushMessage pushmessage){
        SharedPreferences.Editor editor = getPreferences().edit();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(pushmessage);
            editor.putString(KEY_NOTIFICATION, json);
        } catch (Exception e) {
            Log.e(TAG, "error save pushmessage");
        }
        editor.commit();
    }

    /**
     * Defaults to false when never saved. The Boolean is null only if getBoolean throws, for
     * example when the key holds a non-boolean value, so check for null before unboxing.
     */
    public static Boolean getNotificationPermissionPermanentlyDenied() {
        SharedPreferences preferences = getPreferences();
        Boolean permission = null;

        try {
            permission = preferences.getBoolean(KEY_NOTIFICATION_PERMISSION,
                    false);
        } catch (Exception e){}

        return permission;
    }

    public static void saveNotificationPermissionPermanentlyDenied(boolean denied) {
        SharedPreferences.Editor editor = getPreferences().edit();

        try {
            editor.putBoolean(KEY_NOTIFICATION_PERMISSION, denied);
            editor.commit();
        } catch (Exception ignored) {}
    }

    /**
     * Same contract as the notification variant, under its own key.
     */
    public static Boolean getStoragePermissionPermanentlyDenied(){
        SharedPreferences preferences = getPreferences();
        Boolean permission = null;

        try {
            permission = preferences.getBoolean(KEY_STORAGE_PERMISSION,
                    false);
        } catch (Exception ignored) {}

        return permission;
    }

    public static void saveStoragePermissionPermanentlyDenied(boolean denied) {
        SharedPreferences.Editor editor = getPreferences().edit();

        try {
            editor.putBoolean(KEY_STORAGE_PERMISSION, denied);
            editor.commit();
        } catch (Exception ignored) {}
    }

    /**
     * Writes asynchronously with apply, though readers in this process see the value at once. The
     * key is free-form and shares the file with the fixed keys above.
     */
    public static void saveString(String value, String key){
        SharedPreferences.Editor editor = getPreferences().edit();

        editor.putString(key, value);
        editor.apply();
    }

    /**
     * An absent key and a stored empty string both come back as an empty string.
     */
    public static String getString(String key){
        return getPreferences().getString(key, "");
    }

    /**
     * Returns true only once: the first call finds the default true and writes false, so every
     * later call returns false until the preference file is cleared.
     */
    public static boolean isFirstLaunch(){
        SharedPreferences preferences = getPreferences();

        boolean isFirstLaunch = preferences.getBoolean(KEY_FIRST_LAUNCH, true);

        if (isFirstLaunch) {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putBoolean(KEY_FIRST_LAUNCH, false);
            editor.apply();
        }

        return isFirstLaunch;
    }

    public static boolean isDeviceBiometricCapable(){
        try {
            // code 0 means biometric authentication is available
            return BiometricUtils.checkBioAuthAvailable(
                    AppApplication.getInstance().getApplicationContext()).getCode()
                    == 0;
        } catch (Exception e){
            Log.e(TAG, "error getting biometric");
            return false;
        }
    }

    /**
     * True only when the device check reports code 0 and the stored UserData flag is set. Any
     * exception in either step, including a null result from getUserData, is logged and gives
     * false.
     */
    public static boolean isBiometricActive(){
        try {
            return BiometricUtils.checkBioAuthAvailable(
                    AppApplication.getInstance().getApplicationContext()).getCode()
                    == 0
                    && getUserData().isBiometricActive();
        } catch (Exception e){
            Log.e(TAG, "error getting biometric");
            return false;
        }
    }

}
