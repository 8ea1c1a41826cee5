// Stand-in for a Google Mobile Ads internal: an immediately failed future (zzgcj)
package app.core;

public class FailedFuture extends SignalFuture {
    public FailedFuture(Throwable error) { completeExceptionally(error); }
}
