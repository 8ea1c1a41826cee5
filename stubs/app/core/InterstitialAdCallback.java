// Stand-in for a Google Mobile Ads internal: the interstitial ready callback
package app.core;

public interface InterstitialAdCallback {
    void onAdReady(LoadedInterstitialAd ad);
}
