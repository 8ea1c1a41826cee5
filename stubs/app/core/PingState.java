// Stand-in for a Google Mobile Ads internal: the offline ping states (zzecz)
package app.core;

public final class PingState {
    public static final int bufferedState = 0;
}
