// Stand-in for a Google Mobile Ads internal: a loaded interstitial ad (zzcol)
package app.core;

public class LoadedInterstitialAd extends LoadedAd {}
