// Stand-in for a Google Mobile Ads internal: the release callback of a lock (zzcap)
package app.core;

public class ReleaseCallback {
    public final ReleasableLock lock;
    public ReleaseCallback(ReleasableLock lock) { this.lock = lock; }
}
