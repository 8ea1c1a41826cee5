package core;

import com.velvovik.internal.content.AdShowController;

/** The interstitial interval: milliseconds until the next interstitial may show. */
public final class IntervalTracker {

    /**
     * Example: interval 30 s, last show 10 s ago gives 20000; interval 0 or below, or already
     * passed, gives 0.
     */
    public static int getInterstitialDelay() {
        int interval = Sdk.settings.interstitialInterval;
        if (interval <= 0) return 0;
        long remaining = AdShowController.lastInterstitialTime.get() + interval * 1000L - System.currentTimeMillis();
        return remaining > 0 ? (int) remaining : 0;
    }
}
