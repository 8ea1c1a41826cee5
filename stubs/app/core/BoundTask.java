// Stand-in for a Google Mobile Ads internal: a task bound to a lock (zzcao)
package app.core;

public class BoundTask {
    public final ReleasableLock lock;
    public final int kind;
    public BoundTask(ReleasableLock lock, int kind) { this.lock = lock; this.kind = kind; }
}
