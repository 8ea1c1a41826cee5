// Stand-in for a Google Mobile Ads internal: the release callback of a lock (zzcap)
package app.core;

public class ReleaseCallback {
    public ReleaseCallback(ReleasableLock lock) { }
}
