package app.core;

/** Forwards a full-screen ad's events (FullScreenCallbackProxy role 1) to a callback. */
public class FullScreenForwarder {
    /**
     * The receiver of forwarded events; this class never assigns it itself.
     */
    public Callback callback;

    public interface Callback {
        void onAdLoaded();

        void onAdFailedToLoad(int code, String message);

        void onAdOpened();

        void onAdImpression();

        void onAdClicked();

        void onAdFailedToShow(int code, String message);

        void onAdClosed();
    }
}
