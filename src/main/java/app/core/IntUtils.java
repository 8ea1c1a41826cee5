package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.ImageView;

/** SDK helpers: the SDK's preferences and network names for analytics. */
public final class IntUtils {

    public static SharedPreferences getPrefs(Context context) {
        // Private to this app; every caller shares the one "com.cas.prefs" file.
        return context.getSharedPreferences("com.cas.prefs", Context.MODE_PRIVATE);
    }

    /** Network names as analytics reports them, e.g. "AdMob" stays "AdMob", "PSVTarget" is "CrossPromo". */
    public static String normalizeNetwork(String network) {
        // Only this one name is renamed; any other value, null included, passes through.
        return "PSVTarget".equals(network) ? "CrossPromo" : network;
    }

    /** Loads the image into the view on the main thread (TaskRunner 12). */
    public static void loadImage(Uri uri, ImageView view) {
        // Returns at once; the image is set later by the posted task.
        com.velvovik.sdk.base.AdExecutors.post(new TaskRunner(uri, view));
    }
}
