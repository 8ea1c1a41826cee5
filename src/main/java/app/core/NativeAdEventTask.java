/*
 * Runnable that forwards one native ad event to the NativeAdInteractionListener held in the ad's c
 * field, passing the ad and its AdInfo. Nothing is reported when that field is null.
 */
package app.core;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdEventTask implements Runnable {
    public final int eventType;
    public final LevelPlayNativeAd ad;
    public final AdInfo info;

    public NativeAdEventTask(LevelPlayNativeAd levelPlayNativeAd, AdInfo adInfo, int eventType) {
        this.eventType = eventType;
        this.ad = levelPlayNativeAd;
        this.info = adInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 is tested, and it reports an impression. Any other value, including negatives,
        // reports a click.
        switch (this.eventType) {
            case 0:
                LevelPlayNativeAd levelPlayNativeAd = this.ad;
                AdInfo adInfo = this.info;
                Preconditions.checkNotNull(levelPlayNativeAd, "this$0");
                NativeAdInteractionListener nativeAdInteractionListener = levelPlayNativeAd.c;
                // The listener is read when the task runs, not when it is constructed, so a
                // listener set or cleared after the task was queued is the one that counts.
                if (nativeAdInteractionListener != null) {
                    nativeAdInteractionListener.onAdImpression(levelPlayNativeAd, adInfo);
                }
                break;
            default:
                LevelPlayNativeAd clickedAd = this.ad;
                AdInfo clickInfo = this.info;
                Preconditions.checkNotNull(clickedAd, "this$0");
                NativeAdInteractionListener clickListener = clickedAd.c;
                if (clickListener != null) {
                    clickListener.onAdClicked(clickedAd, clickInfo);
                }
                break;
        }
    }
}
