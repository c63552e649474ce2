/*
 * Static helpers shared across the app's screens: they cover date and time formatting (mostly with
 * the Spanish locale and the Europe/Madrid zone), decrypting and parsing server replies, error
 * logging, saving a loaded image and opening it, and background re-login with user data carried
 * over from the previous session. They also poll the server status on a timer and build the cells
 * of the classroom-booking grid. Server bytes flow from buildRespondJSON through
 * processReceivedData into decryptReceivedData. getItemsFromTime produces the column headers that
 * getBookingCells then fills. getCalendarSpain changes the process-wide default time zone, so
 * every Calendar or SimpleDateFormat created afterwards, in this class or elsewhere, uses Madrid
 * time. checkServerStatus keeps its pending work in the static fields checkStatus and
 * statusHandler.
 */
package gal.xunta.profesorado.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.IResponse;
import gal.xunta.profesorado.activity.ServerStatusActivity;
import gal.xunta.profesorado.activity.model.UserData;
import gal.xunta.profesorado.common.AppApplication;
import gal.xunta.profesorado.common.Constants;
import gal.xunta.profesorado.fragments.adapters.booking.tableAdapter.Cell;
import gal.xunta.profesorado.fragments.adapters.booking.tableAdapter.ColumnHeader;
import gal.xunta.profesorado.fragments.adapters.booking.tableAdapter.RowHeader;
import gal.xunta.profesorado.services.LogService;
import gal.xunta.profesorado.services.UserService;
import gal.xunta.profesorado.services.model.OKFailResponse;
import gal.xunta.profesorado.services.model.ServerStatus;
import gal.xunta.profesorado.services.model.StatusResponse;
import gal.xunta.profesorado.services.model.TeacherInfoResponse;
import gal.xunta.profesorado.services.model.VersionInfo;
import gal.xunta.profesorado.services.model.VersionInfoError;
import gal.xunta.profesorado.services.model.booking.ClassroomBook;
import gal.xunta.profesorado.services.model.notifications.NotificationType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    public static void hideKeyboard(Activity activity){
        // Only the focused view's window token can dismiss the soft keyboard, so nothing happens
        // when no view has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyBoard(Activity activity, View editText){
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null) {
            // editText is only checked for null; the call toggles the keyboard for the whole
            // window rather than targeting that view.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Returns the day of the month in the default zone as an unpadded string, e.g. "7", not "07".
     */
    public static String getDayFromLong(Long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));
        int day = cal.get(Calendar.DATE);
        return String.valueOf(day);
    }


    /**
     * The month is 0-based (January is 0), which matches the index that getMonth expects.
     */
    public static int getMonthFromLong(Long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));
        return cal.get(Calendar.MONTH);
    }

    /**
     * mes must be in 0..11, as returned by Calendar.MONTH; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getMonth(int mes, Context context) {
        String[] months = new String[] {
                context.getString(R.string.january), context.getString(R.string.february), context.getString(R.string.march),
                context.getString(R.string.april), context.getString(R.string.may), context.getString(R.string.june),
                context.getString(R.string.july), context.getString(R.string.august), context.getString(R.string.september),
                context.getString(R.string.october), context.getString(R.string.november), context.getString(R.string.december)
        };

        return months[mes];
    }

    /**
     * Build JSONObject from received data
     * @param receivedBytes byte[] Data received
     * @param AESPass byte[] Key to decrypt
     * @return JSONObject Return JSONObject if request have key "result" or "Status", if not, return null
     */
    public static JSONObject buildRespondJSON(byte[] receivedBytes, byte[] AESPass) {
        // Stays null unless the decrypted JSON has a "result" object or a "Status" key; any
        // failure along the way also leaves it null.
        JSONObject respond = null;
        try {
            // If decryption fails, processReceivedData throws NullPointerException, which the
            // catch below turns into a null return.
            String json = processReceivedData(receivedBytes, AESPass);

            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("result")) {
                // "result" must itself be a JSON object; a string or array there raises
                // JSONException and yields null.
                respond = jsonObject.getJSONObject("result");
            } else if (jsonObject.has("Status")) {
                respond = jsonObject;
            }
        } catch (JSONException | NullPointerException e) {
        }

        return respond;
    }

    /**
     * Turns the decrypted bytes into text; the declared NullPointerException is how a failed
     * decryption reaches the caller.
     */
    private static String processReceivedData(byte[] receivedData, byte[] aesPass) throws NullPointerException {
        byte[] decrypt = decryptReceivedData(receivedData, aesPass);

        String dataProcessed;
        try {
            dataProcessed = new String(decrypt, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Reached when decrypt is null; this second constructor also throws on null, so the
            // exception propagates to buildRespondJSON.
            dataProcessed = new String(decrypt);
        }

        return dataProcessed;
    }

    /**
     * Any exception from AES128.AES128DecryptWithKey is swallowed and null is returned instead, so
     * callers must treat null as "could not decrypt".
     */
    private static byte[] decryptReceivedData(byte[] receivedData, byte[] aesPass) {
        byte[] decrypt = null;
        try {
            decrypt = AES128.AES128DecryptWithKey(receivedData, aesPass);
        } catch (Exception e) {
        }
        return decrypt;
    }

    /**
     * Sends the error text to the log service only when errorDetail is below 1; any other value
     * does nothing. A null extraInfo becomes empty so it is not printed as "null".
     */
    public static void logError(final Object response, Integer errorDetail, String extraInfo) {
        if (extraInfo == null) {
            extraInfo = "";
        }

        String error = getMessage(response, extraInfo);

        if (errorDetail < 1) {
            // The language argument is fixed to "es". Both callbacks only write to Logcat, and
            // only in debug builds.
            LogService.getInstance(AppApplication.getContext()).logErrorNew("es", error, new IResponse() {
                        @Override
                        public void onSuccess(Object response) {
                            StatusResponse status = (StatusResponse) response;
                            if (status.getStatus().equalsIgnoreCase("OK") && AppApplication.DEBUG) {
                                Log.e("LogError", "LogError Success");
                            }
                        }

                        @Override
                        public void onFailed(Object response, String message) {
                            if (AppApplication.DEBUG) {
                                Log.e("LogError", "LogError Failed");
                            }
                        }
                    }
            );
        }
    }

    /**
     * Builds the text sent by logError. For a VolleyError it uses its message, or "Network
     * response <status code>" when the message is null. For an OKFailResponse it uses the error
     * message.
     */
    private static String getMessage(Object response, String extraInfo) {
        boolean hasExtraInfo = false;
        String message = null;

        if (response instanceof VolleyError) {
            VolleyError volleyError = (VolleyError) response;
            message = volleyError.getMessage();
            if (message == null) {
                message = volleyError.networkResponse != null ? "Network response " + volleyError.networkResponse.statusCode : null;
            }
            // Timeouts and lost connections are logged without extraInfo, while other Volley
            // errors and OKFailResponse errors get it appended after a space.
            hasExtraInfo = !(volleyError instanceof TimeoutError)
                            && !(volleyError instanceof NoConnectionError);
        }

        if (response instanceof OKFailResponse) {
            OKFailResponse response1 = (OKFailResponse) response;
            message = response1.getError().getMessage();
            hasExtraInfo = true;
        }

        String error = hasExtraInfo ? message + " " + extraInfo: message;
        return error;
    }

    /**
     * Side effect: makes Europe/Madrid the JVM default zone before creating the Calendar, so all
     * later default-zone date code in the process follows Madrid time.
     */
    public static Calendar getCalendarSpain(){
        TimeZone timeZone= TimeZone.getTimeZone("Europe/Madrid");
        TimeZone.setDefault(timeZone);
        return Calendar.getInstance();
    }

    /**
     * Generate List encryption key from string
     *
     * @param message1 first string
     * @param message2 second string
     * @return Key byte[]
     */
    public static byte[] generateKeyList(String message1, String message2) {
        // The order of the two strings matters: ("a","b") and ("b","a") give different keys.
        String initKey = message1 + message2;
        byte[] AESPass = SHA1.SHA1Encrypt(initKey.getBytes(StandardCharsets.UTF_8));
        byte[] AESPassShort = new byte[16];
        // Keeps the first 16 bytes of the SHA1.SHA1Encrypt output as a 128-bit key; arraycopy
        // throws if that output is shorter than 16 bytes.
        System.arraycopy(AESPass, 0, AESPassShort, 0, 16);
        return AESPassShort;
    }

    /**
     * parse String in 24 hour format
     * @param timeInMillis long
     * @return String 00
     */
    public static String getHour24(Long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        // Uses the default zone, which is Madrid once getCalendarSpain has run. An hour of 7
        // becomes "07".
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 10) {
            return "0".concat(String.valueOf(hour));
        }

        return String.valueOf(hour);
    }

    /**
     * Parse String minute (if < 10 returns "0")
     * @param timeInMillis long
     * @return String 00
     */
    public static String getMinute(Long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        // A minute of 5 becomes "05" and 42 stays "42".
        int minute = calendar.get(Calendar.MINUTE);
        if (minute < 10) {
            return "0".concat(String.valueOf(minute));
        }

        return String.valueOf(minute);
    }

    /**
     * Glide target that saves the loaded bitmap to external storage and opens it.
     */
    public static CustomTarget<Bitmap> getTarget(final String url, final Activity activity) {
        return new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Writing the file and compressing the bitmap run off the calling thread.
                Thread thread = new Thread(() -> {
                    File baseDir = Environment.getExternalStorageDirectory();
                    // url is used as a path relative to the external storage root, so it may
                    // include subfolders.
                    File file = new File(baseDir.getPath() + "/" + url);
                    try {
                        // createNewFile returns false when the file already exists; then nothing
                        // is written and the photo is not opened.
                        if (isInsideFolder(baseDir, file) && file.createNewFile()) {
                            FileOutputStream ostream = new FileOutputStream(file);
                            // PNG is lossless, so the quality value 80 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 80, ostream);
                            ostream.flush();
                            ostream.close();
                            openPhoto(file.getPath(), activity);
                        }
                    } catch (IOException e) {
                        Log.e("IOException", Objects.requireNonNull(e.getMessage()));
                    }
                });
                thread.start();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. A name like "../x" resolves
     * outside the base and is rejected.
     */
    private static boolean isInsideFolder(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator stops a sibling such as "/storage/emulated/0x" from matching the
        // base "/storage/emulated/0".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    private static void openPhoto(String path, Activity activity) {
        // A file:// address may not leave the app from Android 7 on, so the photo is handed to the
        // viewer through the app's file provider, with leave to read it.
        Uri uri = GenericFileProvider.getUriForFile(activity, "gal.xunta.abalarprofes", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        String mimeType = myMime.hasExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                ? myMime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                : "*/*";
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * Types 1, 2 and 3 pick the private, broadcast and group icons; any other value keeps the
     * private icon loaded first.
     */
    public static Drawable getIcon(Integer chatType, Context context) {
        Drawable iconDrawable = context.getResources().getDrawable(R.drawable.ic_private);

        switch (chatType) {
            case 1:
                iconDrawable = context.getResources().getDrawable(R.drawable.ic_private);
                break;
            case 2:
                iconDrawable = context.getResources().getDrawable(R.drawable.ic_difusion);
                break;
            case 3:
                iconDrawable = context.getResources().getDrawable(R.drawable.ic_group);
                break;
        }

        return iconDrawable;
    }

    /**
     * date holds seconds since the epoch, hence the multiplication by 1000. A null or non-numeric
     * value falls back to the current time.
     */
    public static String formatHour(String date) {
        // The formatter takes the default zone when it is created, before getCalendarSpain can run
        // in the fallback branch.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", new Locale("es", "ES"));

        try {
            long longDate = Long.parseLong(date) * 1000;
            Date date1 = new Date(longDate);
            return dateFormat.format(date1);
        } catch (Exception e) {
            Calendar calendar = getCalendarSpain();

            Date date1 = new Date(calendar.getTimeInMillis());
            return dateFormat.format(date1);
        }
    }

    /**
     * Keeps the text before the first hyphen, e.g. "Ana-3B" becomes "Ana"; text without a hyphen
     * is returned unchanged.
     */
    public static String deleteStudent(String student) {
        if (student.contains("-")) {
            return student.split("-")[0];
        }

        return student;
    }

    /**
     * Same seconds-to-milliseconds conversion as formatHour, formatted as day, abbreviated Spanish
     * month and year; bad input gives today's date.
     */
    public static String formatDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", new Locale("es", "ES"));

        try {
            long longDate = Long.parseLong(date) * 1000;
            Date date1 = new Date(longDate);
            return dateFormat.format(date1);
        } catch (Exception e) {
            Calendar calendar = getCalendarSpain();

            Date date1 = new Date(calendar.getTimeInMillis());
            return dateFormat.format(date1);
        }
    }

    /**
     * Takes a day/month/year string separated by slashes and reformats it as "dd MMM yyyy"; any
     * parse failure yields today's date.
     */
    public static String faultInsertionFormatDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", new Locale("es", "ES"));

        try {
            Calendar calendar = getCalendarSpain();
            // The month is reduced by one because Calendar months are 0-based. The hour and minute
            // stay those of the current time.
            calendar.set(Integer.parseInt(date.split("/")[2]), Integer.parseInt(date.split("/")[1])-1,
                    Integer.parseInt(date.split("/")[0]));
            Date date1 = new Date(calendar.getTimeInMillis());
            return dateFormat.format(date1);
        } catch (Exception e) {
            Calendar calendar = getCalendarSpain();

            Date date1 = new Date(calendar.getTimeInMillis());
            return dateFormat.format(date1);
        }
    }

    /**
     * The Long version multiplies by 1000 as well, so the argument is seconds. A null argument
     * unboxes with a NullPointerException, which is caught and gives today.
     */
    public static String formatDate(Long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", new Locale("es", "ES"));

        try {
            Date dateNew = new Date(date*1000);
            return dateFormat.format(dateNew);
        } catch (Exception e) {
            Calendar calendar = getCalendarSpain();

            Date date1 = new Date(calendar.getTimeInMillis());
            return dateFormat.format(date1);
        }
    }

    /**
     * Both arguments are milliseconds. They count as the same day when day-of-year and year match
     * in the default zone.
     */
    public static boolean isSameDay(Long date1, Long date2) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        calendar1.setTimeInMillis(date1);

        calendar2.setTimeInMillis(date2);

        return calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    /**
     * The values are in pixels, not dp; dpToPx is not applied.
     */
    public static void showElevation(Boolean show, Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (show) {
                ViewCompat.setElevation(toolbar, 4);
            } else {
                ViewCompat.setElevation(toolbar, 0);
            }
        }
    }

    /**
     * Parses "dd/MM/yyyy HH:mm" into epoch milliseconds and returns the current time when parsing
     * fails.
     */
    public static Long formatDateSession(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("es", "ES"));

        try {
            return Objects.requireNonNull(dateFormat.parse(date)).getTime();
        } catch (Exception e) {
            Calendar calendar = getCalendarSpain();
            return calendar.getTimeInMillis();
        }
    }

    /**
     * True only for a day strictly before today. Today itself, future days and unparseable text
     * all give false, because "before" is measured from today's midnight.
     */
    public static boolean isPastDate(String dateString) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                "dd/MM/yyyy");
        try {
            Date date = dateFormatter.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return date.before(calendar.getTime());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Missing surnames become empty strings, but the separating spaces remain, so a name with no
     * surnames ends in two spaces.
     */
    public static String getUserFullName(TeacherInfoResponse userData) {
        return userData.getNome() + " "
                + (userData.getApelido1() != null ? userData.getApelido1() : "") + " "
                + (userData.getApelido2() != null ? userData.getApelido2() : "");
    }

    public static String getUserFullName(String name, String lastName1, String lastName2) {
        return name + " "
                + (lastName1 == null ? "" : lastName1) + " "
                + (lastName2 == null ? "" : lastName2);
    }

    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = AppApplication.getContext().getResources().getDisplayMetrics();
        // Multiplies by the screen density and rounds, e.g. 3 dp at density 1.5 gives 4.5, which
        // rounds to 5 px.
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

/**
 * Logs in again with the username and password saved from the last session. On a 406 reply it
 * shows the update dialog described by the server.
 */
public static void backgroundLogin(Activity activity) {
    UserData userData = PreferenceUtils.getUserData();
    UserService.getInstance().teacherLogin(userData.getUserName(), userData.getPassword(), new IResponse() {
                @Override
                public void onSuccess(Object object) {
                    Log.e("login","success");
                    UserData userDataReceived = (UserData) object;
                    // It is set to true first, but carryOldUserData replaces it with the saved
                    // value when the stored session belongs to the same person.
                    userDataReceived.setBiometricActive(true);
                    carryOldUserData(userDataReceived);
                }

                @Override
                public void onFailed(Object object, String message) {
                    if (object instanceof VolleyError) {
                        VolleyError volleyError = (VolleyError) object;
                        // The 406 body is read with the platform's default charset and parsed as
                        // VersionInfoError. A body that fails to parse is ignored and no dialog
                        // appears.
                        if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 406) {
                            String body = new String(volleyError.networkResponse.data);
                            try {
                                Gson gson = new Gson();
                                VersionInfoError versionInfoError = gson.fromJson(body, VersionInfoError.class);
                                setVersionDialog(versionInfoError, activity);
                            } catch (Exception e) {
                                //nothing
                            }
                        }
                    }
                }
            }
    );
}

    /**
     * Shows a dialog that cannot be dismissed with Back. The title is the version_title string
     * formatted with the server's version, and the body is the server's message.
     */
    public static void setVersionDialog(VersionInfoError versionInfoError, Activity activity) {
        final VersionInfo versionInfo = versionInfoError.getError();

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.alert_dialog_only_accept_layout, null);
        alertDialog.setCustomTitle(dialogView);
        alertDialog.setCancelable(false);
        AlertDialog dialog = alertDialog.create();

        ((TextView)dialogView.findViewById(R.id.title_alert)).setText(
                String.format(activity.getString(R.string.version_title), versionInfo.getVersion()));
        ((TextView)dialogView.findViewById(R.id.text_alert))
                .setText(versionInfo.getMessage());
        final LinearLayout acceptButton = dialogView.findViewById(R.id.accept_button_alert);
        ((TextView)dialogView.findViewById(R.id.accept_text_alert))
                .setText(activity.getString(R.string.download));
        acceptButton.setOnClickListener(v -> {
            final String appName = activity.getPackageName();//your application package name
            final String url = versionInfo.getUrl();//app url to download
            try {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="
                                + appName));
                activity.startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                activity.startActivity(rateIntent);
            }
            dialog.cancel();
        });
        final LinearLayout cancelButton = dialogView.findViewById(R.id.cancel_button_alert);
        cancelButton.setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    /**
     * Must run before saveUserData, because it reads the previously stored session that this call
     * then overwrites.
     */
    public static void carryOldUserData(UserData userData) {
        //Keep the settings of the previous session when it belongs to the same user
        UserData olderSession = PreferenceUtils.getUserData();
        // Preferences, notification choices and stored credentials are copied only when the
        // codPersoa values match, so another user never inherits them.
        if (olderSession != null && olderSession.getCodPersoa() != null) {
            if (olderSession.getCodPersoa().equals(userData.getCodPersoa())){
                userData.setBiometricActive(olderSession.isBiometricActive());
                userData.setFaultsOn(olderSession.isFaultsOn());
                userData.setTutoringOn(olderSession.isTutoringOn());
                userData.setPushToken(olderSession.getPushToken());
                userData.setUserName(olderSession.getUserName());
                userData.setPassword(olderSession.getPassword());

                //Notification personalized data
                userData.setMessagingNotif(olderSession.isMessagingNotif());
                userData.setTutoringNotif(olderSession.isTutoringNotif());
                userData.setFaultsNotif(olderSession.isFaultsNotif());
            }
        }

        // The push token is kept even when a different person logs in, because it was issued to
        // the device.
        if (olderSession != null && olderSession.getPushToken() != null) {
            userData.setPushToken(olderSession.getPushToken());
        }

        //Save data in PreferenceUtils
        PreferenceUtils.saveUserData(userData);
    }

    public static void appLogout(Activity activity) {
        LogoutManager.getInstance().logout(activity, LogoutManager.LogoutReason.OTHER);
    }

    /**
     * Returns the "PENDING_NOTIFICATION" string extra from the launching intent, or null when the
     * intent, its extras or that key are missing.
     */
    public static String isTherePushNotification(Activity activity) {
        if (activity.getIntent() != null
                && activity.getIntent().getExtras() != null
                && activity.getIntent().getExtras().getString("PENDING_NOTIFICATION") != null) {
            return activity.getIntent().getExtras().getString("PENDING_NOTIFICATION");
        }
        return null;
    }

    /**
     * A null status means the request got no HTTP reply, and it maps to login_fail. The codes 401,
     * 403 and 500 get their own strings, and every other code returns an empty string.
     */
    public static String getErrorMessage(Integer status, Context context){
        if ( status != null) {
            switch (status) {
                case 401:
                    return context.getString(R.string.not_authorized);
                case 403:
                    return context.getString(R.string.forbidden);
                case 500:
                    return context.getString(R.string.unknown_error);
                default:
                    return "";
            }
        } else {
            return context.getString(R.string.login_fail);
        }
    }

    /**
     * Turns "dd/MM/yyyy HH:mm" into the form "DD de <month> YYYY - HH:mmh". The month name comes
     * from app resources and is inserted as quoted literal text in the pattern. Any failure
     * returns "-".
     */
    public static String formatTutoringDate(Context context, String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("es", "ES"));

        try {
            Date date1 = dateFormat.parse(date);
            // The calendar is used only to read the month for getMonth.
            Calendar calendar = getCalendarSpain();
            calendar.setTime(Objects.requireNonNull(date1));

            Locale currentLocale = new Locale(LocaleHelper.getLanguage(context), "ES");

            SimpleDateFormat resultDateFormat = new SimpleDateFormat("dd 'de' '"
                    + getMonth(calendar.get(Calendar.MONTH), context).toLowerCase() + "' yyyy - HH:mm'h'", currentLocale);

            return resultDateFormat.format(date1);
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Returns just the time as "HH:mmh", e.g. "09:30h", or "-" when the input does not parse.
     */
    public static String formatTutoringHour(String date) {
        Locale spain = new Locale("es", "ES");

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", spain);

        try {
            Date date1 = dateFormat.parse(date);
            Calendar calendar = getCalendarSpain();
            calendar.setTime(Objects.requireNonNull(date1));

            SimpleDateFormat resultDateFormat = new SimpleDateFormat("HH:mm'h'", spain);
            return resultDateFormat.format(date1);
        } catch (Exception e) {
            return "-";
        }
    }

    public static Locale getCurrentLocale() {
        return new Locale(LocaleHelper.getLanguage(AppApplication.getContext()), "ES");
    }

    /**
     * date is in epoch seconds, with a fallback to now. Messages from today show only "HH:mm", and
     * older ones show the full date and time.
     */
    public static String getMessagingDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", getCurrentLocale());
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm", getCurrentLocale());
        Date date1;

        try {
            long longDate = Long.parseLong(date) * 1000;
            date1 = new Date(longDate);
        } catch (Exception e) {
            Calendar calendar = getCalendarSpain();
            date1 = new Date(calendar.getTimeInMillis());
        }

        if (DateUtils.isToday(date1.getTime())) {
            return timeFormatter.format(date1);
        } else {
            return dateFormat.format(date1);
        }
    }

    /**
     * Rewrites "dd/MM/yyyy" with the full month name in the given language. Text that does not
     * parse is returned as it was.
     */
    public static String formatFaultsDate(String date, String currentLanguage) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy", new Locale(currentLanguage, "ES"));
        SimpleDateFormat localizedDateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale(currentLanguage, "ES"));
        Date date1 = null;
        try {
            date1 = dateFormatter.parse(date);
        } catch (ParseException e) {
            Log.e("Error", Objects.requireNonNull(e.getMessage()));
            return date;
        }

        return localizedDateFormat.format(date1);
    }

    /**
     * Returns the parsed day, or the current Madrid time when parsing fails, so callers always get
     * a Calendar.
     */
    public static Calendar getCalendarFaults(String date, String currentLanguage) {
        Calendar calendar = getCalendarSpain();
        SimpleDateFormat localizedDateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale(currentLanguage, "ES"));
        Date date1 = null;
        try {
            date1 = localizedDateFormat.parse(date);
        } catch (ParseException e) {
            Log.e("Error", Objects.requireNonNull(e.getMessage()));

        }
        if (date1 != null) {
            calendar.setTime(date1);
        }
        return calendar;
    }

    public static String toStringDate(Calendar calendar, String currentLanguage) {
        SimpleDateFormat localizedDateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale(currentLanguage, "ES"));
        return localizedDateFormat.format(calendar.getTimeInMillis());
    }

    /**
     * Maps a fault type to its indicator drawable: "X" to justified, "P" to presented, and
     * anything else to the round default.
     */
    public static int getColorForFault(String tipoFalta) {
        switch (tipoFalta) {
            case "X":
                return R.drawable.faults_justified_indicator;
            case "P":
                return R.drawable.faults_presented_indicator;
            default:
                return R.drawable.faults_round_indicator;

        }
    }

    /**
     * The current polling task. It refers to itself to reschedule, so it is kept in a field rather
     * than a local variable.
     */
    private static Runnable checkStatus;
    /**
     * Handler holding the next pending status check; it is replaced with a new one each time a
     * check is scheduled.
     */
    public static Handler statusHandler;
    /**
     * The first check runs 2000 ms after the call. After each successful response the next one
     * runs 900000 ms (15 minutes) later, while a failed request schedules nothing, so polling
     * stops. Calling this again creates a new task without cancelling one already pending.
     */
    public static void checkServerStatus() {
        checkStatus = () -> {
            UserService.getInstance().checkServerStatus(new IResponse() {
                @Override
                public void onSuccess(Object response) {
                    showServerStatusWarning((List<ServerStatus>)response);
                    // new Handler() binds to the Looper of the thread that runs the callback, so
                    // the next check is posted to that thread.
                    statusHandler = new Handler();
                    statusHandler.postDelayed(checkStatus, 900000);
                }

                @Override
                public void onFailed(Object object, String message) {

                }
            });
        };

        statusHandler = new Handler();
        statusHandler.postDelayed(checkStatus,2000);
    }

    /**
     * Opens the status screen only when the list has entries, passing it as JSON in the
     * "server_status_list" extra. It is started from the application context rather than an
     * Activity.
     */
    private static void showServerStatusWarning(List<ServerStatus> serverStatusList) {
        if (serverStatusList.size() > 0) {
            Intent intent = new Intent(AppApplication.getContext(), ServerStatusActivity.class);
            intent.addFlags(268435456);
            intent.putExtra("server_status_list", new Gson().toJson(serverStatusList));
            AppApplication.getContext().startActivity(intent);
        }
    }

    public static boolean isJSONValid(String test) {
        try {
            // Only a JsonSyntaxException counts as invalid; the parsed value is discarded.
            new Gson().fromJson(test, Object.class);
            return true;
        } catch(JsonSyntaxException ex) {
            return false;
        }
    }

    /**
     * Produces days+1 past dates, today, then days+1 future dates, in time order: 2*days+3
     * entries, each keeping the current time of day.
     */
    public static List<Date> getCustomCalendarDates() {
        int days = Constants.CALENDAR_RANGE;
        List<Date> dates = new ArrayList<>(Utils.getPastDates(days));
        Calendar calendar = getCalendarSpain();
        dates.add(calendar.getTime());
        dates.addAll(Utils.getFutureDates(days));
        return dates;
    }


    public static List<Date> getFutureDates(int days) {
        List<Date> dates = new ArrayList<Date>();
        Calendar calendar = getCalendarSpain();

        // The loop runs days+1 times, e.g. days=3 gives tomorrow through four days ahead.
        for (int i = 0; i <= days; i++) {
            calendar.add(Calendar.DATE, 1);
            dates.add(calendar.getTime());
        }

        return dates;
    }

    public static List<Date> getPastDates(int days) {
        List<Date> dates = new ArrayList<Date>();
        Calendar calendar = getCalendarSpain();

        // Collects yesterday back to days+1 days ago, newest first.
        for (int i = 0; i <= days; i++) {
            calendar.add(Calendar.DATE, -1);
            dates.add(calendar.getTime());
        }

        List<Date> datesInReturn = new ArrayList<Date>();

        // Reverses the list so the oldest date comes first, matching the order of
        // getCustomCalendarDates.
        for (int i = days; i >= 0; i--) {
            datesInReturn.add(dates.get(i));
        }

        return datesInReturn;
    }

    /**
     * Converts "H:MM" to minutes since midnight, e.g. "09:05" gives 9*60+5 = 545. null gives 0.
     * Text without a minute part or with non-numeric parts throws.
     */
    public static int timeStringToMinutesInt(String time) {
        if (time != null && time.split(":").length != 0) {
            return Integer.parseInt(time.split(":")[0])*60 + Integer.parseInt(time.split(":")[1]);
        } else {
            return 0;
        }
    }

    /**
     * Inverse of timeStringToMinutesInt: 545 gives "09:05", and 0 or less gives "00:00". Exactly
     * 1440 gives "24:00", which is turned into "00:00".
     */
    public static String timeIntToMinutesString(int time) {
        String timeString = "00:00";
        if (time > 0) {
            timeString = String.valueOf(time/60);
            if (timeString.length() == 1) {
                timeString = "0" + timeString;
            }
            int minutes = time % 60;
            if (minutes > 9) {
                timeString += ":" + (time % 60);
            } else {
                timeString += ":0" + (time % 60);
            }
            if (timeString.equals("24:00")) {
                timeString = "00:00";
            }
        }
        return timeString;
    }

    /**
     * Builds a suffix such as " | 1h 30m" for 09:00 to 10:30 (90 minutes). A duration under an
     * hour gives " |  45m" with two spaces. Zero or negative durations give an empty string.
     */
    public static String getStringDurationFromStartAndEnd(String timeStart, String timeEnd) {
        int startMinutes = timeStringToMinutesInt(timeStart);
        int endMinutes = timeStringToMinutesInt(timeEnd);

        int result = endMinutes - startMinutes;

        String timeString = "";

        if (result > 0) timeString = " | ";

        if ((result/60) >= 1) {
            timeString += (result/60) + "h";
        }

        if ((result%60) >= 1) {
            timeString +=  (" " + (result%60) + "m");
        }

        return timeString;
    }

    public static Locale getLocale(Context context) {
        String language = LocaleHelper.getLanguage(context);

        return new Locale(language, "ES");
    }

    /**
     * Builds one column header per whole interval from start to end. For "08:00", "10:00" and
     * "00:30" it gives 8:00, 8:30, 9:00 and 9:30; hours are not zero-padded, and a final partial
     * interval is dropped.
     */
    public static List<ColumnHeader> getItemsFromTime(String timeStart, String timeEnd, String timeInterval) {
        try {
            int minTimeStart = Utils.timeStringToMinutesInt(timeStart);
            int minTimeEnd = Utils.timeStringToMinutesInt(timeEnd);
            int minTimeInterval = Utils.timeStringToMinutesInt(timeInterval);
            int minResult = minTimeEnd - minTimeStart;
            // A zero interval causes division by zero; like any parse error it is caught below and
            // yields an empty list.
            int lines = minResult / minTimeInterval;
            List<ColumnHeader> list = new ArrayList<>();
            for (int i = 0; i < lines; i++) {
                int actualMin = minTimeInterval * i + minTimeStart;
                list.add(new ColumnHeader(actualMin%60 > 9 ?
                        (actualMin/60) + ":" + (actualMin%60) :
                        (actualMin/60) + ":0" + (actualMin%60), minTimeInterval));
            }
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static String capitalizeWords(String str) {
        // Convertir todo a minúsculas primero para asegurarse de que el resto de las letras estén en minúsculas
        str = str.toLowerCase();
        // Consecutive spaces produce empty words, which are skipped, so "ANA  MARÍA" becomes "Ana
        // María" with single spaces.
        String[] words = str.split(" ");
        StringBuilder capitalizedString = new StringBuilder();
        for (String word : words) {
            if (word.length() > 0) {
                capitalizedString.append(Character.toUpperCase(word.charAt(0)))
                        .append(word.substring(1))
                        .append(" ");
            }
        }
        return capitalizedString.toString().trim();
    }

    /**
     * Returns one row of cells per classroom and one cell per time column. Each cell's state comes
     * from the bookings for that classroom. The cost is rows × columns × bookings.
     */
    public static List<List<Cell>> getBookingCells(List<RowHeader> rowHeader, List<ColumnHeader> columnHeader, List<ClassroomBook> books) {
        List<List<Cell>> itemsCells = new ArrayList<>();

        for (int i=0; i < rowHeader.size(); i++) {
            List<Cell> items = new ArrayList<>();
            for (int j = 0; j < columnHeader.size(); j++) {
                Cell item = new Cell("");
                for (int k = 0; k < books.size(); k++) {
                    if (rowHeader.get(i).getClassroom().getCodAula().equals(books.get(k).getCodAula())) {
                        int startColumn = timeStringToMinutesInt(columnHeader.get(j).getTime());
                        int endColumn = columnHeader.get(j).getDuration() + startColumn;
                        int startBook = timeStringToMinutesInt(books.get(k).getHoraInicio());
                        int endBook = timeStringToMinutesInt(books.get(k).getHoraFin());
                        // A booking marks a cell only if it covers the whole slot. For a 9:00 slot
                        // of 30 minutes (540 to 570), a booking from 08:30 to 10:00 (510 to 600)
                        // qualifies, but one from 09:15 does not.
                        if (startBook <= startColumn && endBook >= endColumn) {
                            // Bookings made by the logged-in person show as "booked" and others as
                            // "taken". When several bookings cover a slot, the last one in the
                            // list decides the state and the attached book.
                            if (books.get(k).getCodPersoaRealizaReserva().equals(PreferenceUtils.getUserData().getCodPersoa())) {
                                item.setCellState("booked");
                            } else {
                                item.setCellState("taken");
                            }
                            if (books.get(k) != null) {
                                item.setBook(books.get(k));
                            }
                        }
                    }
                }
                items.add(item);
            }
            itemsCells.add(items);
        }

        return itemsCells;
    }

    /**
     * For example "Lab" and "12" give "Lab (<classroom> 12)". A null description leaves only the
     * bracket, and both null give an empty string.
     */
    public static String mapClassroomDesc(String classroomDesc, String classroomCode, Context context) {
        String output = classroomDesc != null ? classroomDesc + " " : "";
        if (classroomCode != null)
            output += "(" + context.getString(R.string.classroom) + " " + classroomCode + ")";
        return output;
    }

    /**
     * Six fixed entries, in this order. Each uses the same localized text for both of its label
     * arguments.
     */
    public static List<NotificationType> getBaseNotificationTypes(Context context) {
        List<NotificationType> list = new ArrayList<>();
        list.add(new NotificationType("X", context.getString(R.string.notification_type_all), context.getString(R.string.notification_type_all)));
        list.add(new NotificationType("CP", context.getString(R.string.notification_type_center_teacher), context.getString(R.string.notification_type_center_teacher)));
        list.add(new NotificationType("CG", context.getString(R.string.notification_type_center_group), context.getString(R.string.notification_type_center_group)));
        list.add(new NotificationType("C", context.getString(R.string.notification_type_center), context.getString(R.string.notification_type_center)));
        list.add(new NotificationType("A", context.getString(R.string.notification_type_admin), context.getString(R.string.notification_type_admin)));
        list.add(new NotificationType("AP", context.getString(R.string.notification_type_admin_teacher), context.getString(R.string.notification_type_admin_teacher)));

        return list;
    }

    /**
     * Statuses 1, 2 and 3 map to the info, danger and error icons. Any other value returns 0,
     * which is not a valid resource id, so callers must check for it.
     */
    public static int getDrawableForStatus(int status) {
        switch (status) {
            case 1:
                return R.drawable.ic_info;
            case 2:
                return R.drawable.ic_danger;
            case 3:
                return R.drawable.ic_error;
        }

        return 0;
    }

}
