// Stand-in for a Google Mobile Ads internal: a loaded banner ad (zzcpm): its view and refresh interval
package app.core;

import android.view.View;


public class LoadedBannerAd extends LoadedAd {
    public View adView;
    public int refreshInterval;
    public View getAdView() { return adView; }
    public int refreshInterval() { return refreshInterval; }
}
