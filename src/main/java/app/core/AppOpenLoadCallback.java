/*
 * Passes the result of an app-open ad load back to its owning AppOpenAdManager. The ad unit id and
 * placement are fixed when the callback is built. A failure is turned into a message by
 * describeError and reported without the ad unit id.
 */
package app.core;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager owner;
    public final String adUnitId;
    public final String placement;

    public AppOpenLoadCallback(AppOpenAdManager owner, String adUnitId, String placement) {
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        this.owner.onLoaded(appOpenAd, this.adUnitId, this.placement);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        String errorMessage = AppOpenAdManager.describeError(adError);
        this.owner.onLoadFailed(errorMessage, this.placement);
    }
}
