// Stand-in for a Google Mobile Ads internal: a rewarded/interstitial RTB ad component
package app.core;

import java.util.concurrent.Executor;


public interface AdComponent {
    Object getEventSource();
    Listeners getListeners();
    Object getResult();
    interface Listeners {
        void addListener(Object listener, Executor executor);
    }
}
