package app.core;

/** Ad formats; the flag is the format's bit in a manager's enabled-placements mask. */
public enum AdType {
    /**
     * Each flag is a separate bit, so flags can be ORed into a mask. 16 and 32 are not used.
     */
    Banner(1), Interstitial(2), Rewarded(4), Native(8), AppOpen(64);

    public final int flag;

    AdType(int flag) {
        this.flag = flag;
    }

    public final int getFlag() {
        return flag;
    }

    /**
     * The id is the same value as the flag.
     */
    public final int getId() {
        return flag;
    }
}
