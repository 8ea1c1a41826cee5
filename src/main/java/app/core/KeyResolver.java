package app.core;

import android.content.Context;
import core.Pair;
import java.util.Arrays;
import java.util.Locale;

/**
 * Small key helpers: preference keys of the consent form, list membership and traffic text.
 */
public final class KeyResolver {
    public final Object value;

    public KeyResolver(Object value) {
        this.value = value;
    }

    public final Object resolve() {
        return value;
    }

    /** A key "file/name" names its preference file; any other key lives in the default preferences. */
    public static Pair resolve(Context context, String key) {
        if (key == null || key.isEmpty()) {
            // No key, no location.
            return null;
        }
        int slash = key.indexOf('/');
        // The slash needs text on both sides: "prefs/key" gives ("prefs", "key"), while "/key" and
        // "prefs/" stay whole.
        if (slash > 0 && slash < key.length() - 1) {
            return new Pair(key.substring(0, slash), key.substring(slash + 1));
        }
        // The same default-preferences file name that PreferenceStore opens.
        return new Pair(context.getPackageName() + "_preferences", key);
    }

    public static boolean contains(String[] values, String value) {
        // A null array contains nothing; a null value matches a null element.
        return values != null && Arrays.asList(values).contains(value);
    }

    /** Bytes as B, KB, MB, GB or TB with one decimal; a speed gets "/s". */
    public static String formatTraffic(long bytes, boolean perSecond) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        // Stops at TB, so larger sizes show as thousands of TB. Example: 1536 bytes gives "1.5
        // KB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot on every device.
        return String.format(Locale.US, "%.1f %s%s", size, units[unit], perSecond ? "/s" : "");
    }
}
