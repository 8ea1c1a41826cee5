/*
 * Writes SDK messages to logcat under the tag CAS.AI; the error variants all funnel into error at
 * ERROR priority. It also offers two device checks: whether the build looks like an emulator or a
 * test run, and a hashed device id.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.security.MessageDigest;

/** The SDK's log helpers. */
public final class Logger {

    public static void error(Throwable error, String message) {
        // The throwable's text follows the message directly, so the message carries its own
        // separator, as in "Dispose unit: ".
        Log.println(Log.ERROR, "CAS.AI", message + error);
    }

    public static void logError(Throwable error, String message) {
        error(error, message);
    }

    public static void logThrowable(Throwable error, String message) {
        error(error, message);
    }

    public static void logException(Throwable error, String message) {
        error(error, message);
    }

    public static void log(int priority, String name, String message) {
        Log.println(priority, "CAS.AI", name + message);
    }

    /** An emulator or a test run (Robolectric reports the "robolectric" fingerprint). */
    public static boolean isTestEnvironment() {
        String fingerprint = Build.FINGERPRINT;
        return fingerprint != null && (fingerprint.startsWith("generic") || fingerprint.contains("robolectric"));
    }

    /** The device id consent test-device lists use: MD5 of the Android id, upper-case hex. */
    public static String getDeviceId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), "android_id");
            // A null Android id is hashed as the text "null", through String.valueOf.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(id).getBytes());
            StringBuilder hex = new StringBuilder();
            // The 16 digest bytes give a 32-character string.
            for (byte b : digest) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Throwable e) {
            // Any failure yields an empty id instead of an exception.
            return "";
        }
    }
}
