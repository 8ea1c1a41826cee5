package core;

/** The placement a banner size is used for. */
public enum PlacementType {
    BANNER, INTERSTITIAL, REWARDED;

    /**
     * Each constant is its own kind; this always returns the receiver.
     */
    public final PlacementType kind() {
        return this;
    }
}
