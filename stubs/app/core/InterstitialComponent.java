// Stand-in for a Google Mobile Ads internal: the interstitial component
package app.core;

public interface InterstitialComponent {
    InterstitialLoader createLoader(LoaderModule loader, EventModule events);
}
