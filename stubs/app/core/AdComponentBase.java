// Stand-in for a Google Mobile Ads internal: an ad component with its listener set (zzcvq)
package app.core;

public interface AdComponentBase {
    Listeners listeners();
    interface Builder {
        AdComponentBase build();
    }
    class Listeners {
        public Notifier failureListener;
    }
    interface Notifier {
        void notifyFailure();
    }
}
