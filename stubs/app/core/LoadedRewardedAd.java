// Stand-in for a Google Mobile Ads internal: a loaded rewarded ad (zzdpl)
package app.core;

public class LoadedRewardedAd extends LoadedAd {}
