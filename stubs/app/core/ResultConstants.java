// Stand-in for a Google Mobile Ads internal: the empty result future (zzgcj.zza)
package app.core;

public final class ResultConstants {
    public static final SignalResult EMPTY = FutureUtils.immediateFuture(null);
}
