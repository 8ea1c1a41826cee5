// Stand-in for a Google Mobile Ads internal: a settable future (zzgcz)
package app.core;

public class SettableResult extends SignalFuture {
    public boolean set(Object value) { return complete(value); }
    public boolean setException(Throwable error) { return completeExceptionally(error); }
}
