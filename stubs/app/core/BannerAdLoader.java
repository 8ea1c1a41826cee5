// Stand-in for a Google Mobile Ads internal: the banner ad loader (zzenq)
package app.core;

import android.view.ViewGroup;


import java.util.concurrent.Executor;

public class BannerAdLoader {
    public Object pendingLoad;
    public ViewGroup container;
    public AdEventListener adListener;
    public BannerEventListener bannerListener;
    public Executor executor;
    public RefreshTracker refreshTracker;
    public EventReporter eventReporter;
    public AdRequestConfig requestConfig;
    public interface RefreshTracker {
        void update(int interval);
    }
}
