/*
 * Keeps loaded app open ads keyed by placement; a new load for a placement replaces its ad, and a
 * failed load drops it and logs a warning.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;

/** App open ads loaded through AdMob, kept by placement until shown. */
public final class AppOpenAdManager {

    public final HashMap<String, AppOpenAd> loaded = new HashMap<>();

    /**
     * Joins code and message with a colon, so code 3 with message "No fill" gives "3: No fill".
     */
    public static String describeError(LoadAdError error) {
        return error.getCode() + ": " + error.getMessage();
    }

    public final void onLoaded(AppOpenAd ad, String adUnitId, String placement) {
        loaded.put(placement, ad);
    }

    public final void onLoadFailed(String error, String placement) {
        loaded.remove(placement);
        Log.println(Log.WARN, "CAS.AI", "App open [" + placement + "] load failed: " + error);
    }
}
