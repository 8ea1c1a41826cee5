// Stand-in for a Google Mobile Ads internal: the host of an interstitial component source
package app.core;

public class InterstitialLoaderHost {
    public Object componentSource;
}
