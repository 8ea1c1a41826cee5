// Stand-in for a Google Mobile Ads internal: a task bound to a lock (zzcao)
package app.core;

public class BoundTask {
    public BoundTask(ReleasableLock lock, int kind) { }
}
