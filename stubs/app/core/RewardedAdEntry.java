// Stands in for a Google Mobile Ads preloaded rewarded ad.
package app.core;

public class RewardedAdEntry {
}
