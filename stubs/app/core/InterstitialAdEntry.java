// Stands in for a Google Mobile Ads preloaded interstitial.
package app.core;

public class InterstitialAdEntry {
}
