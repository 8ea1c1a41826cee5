// Stand-in for a Google Mobile Ads internal: the bundle of a native ad's signals (zzdlq)
package app.core;

import android.view.ViewGroup;


public class SignalsBundle {
    public SignalsBundle(AdContext context, Object config, Object params, Object listener, Object events, Renderer renderer,
            ViewGroup container, LoadListener loadListener, AdMonitor monitor, SignalCollector collector) {}
}
