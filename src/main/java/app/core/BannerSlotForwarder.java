package app.core;

/** Forwards a banner slot's events (AdListenerProxy role 2) to a listener. */
public final class BannerSlotForwarder {
    /**
     * Both fields start null until the forwarder is wired.
     */
    public BannerViewForwarder.Listener listener;
    public BannerSlot holder;
}
