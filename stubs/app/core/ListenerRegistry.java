// Stand-in for a Google Mobile Ads internal: the listener registry of a loaded ad (zzeju)
package app.core;

public class ListenerRegistry {
    public Object adListener, appOpenListener, bannerListener, fullScreenListener;
}
