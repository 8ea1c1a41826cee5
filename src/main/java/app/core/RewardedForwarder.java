package app.core;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Forwards a rewarded ad's load and show events (RewardedLoadCallback role 1, FullScreenCallbackProxy
 * role 2); a loaded ad is kept in adHolder.
 */
public class RewardedForwarder extends FullScreenForwarder {
    public FullScreenContentCallback contentCallback;
    /**
     * Set by the caller; a loaded ad is kept in the holder, not on this object.
     */
    public Holder adHolder;
    public AdLoadListener loadListener;

    public static final class Holder {
        public RewardedAd ad;
    }

    public interface AdLoadListener {
        void onAdLoaded();
    }
}
