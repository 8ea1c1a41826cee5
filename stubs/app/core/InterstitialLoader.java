// Stand-in for a Google Mobile Ads internal: the interstitial loader of a component
package app.core;

public interface InterstitialLoader {
    LoadedInterstitialAd buildAd();
}
