package app.core;

/** Forwards a banner AdView's events (AdListenerProxy role 1) to a listener. */
public class BannerViewForwarder {
    public Listener listener;
    public BannerViewHolder holder;

    /**
     * Banner events, passed on one to one. A failed load passes its error code and message.
     */
    public interface Listener {
        void onAdLoaded();

        void onAdOpened();

        void onAdFailedToLoad(int code, String message);

        void onAdClosed();

        void onAdClicked();

        void onAdImpression();
    }
}
