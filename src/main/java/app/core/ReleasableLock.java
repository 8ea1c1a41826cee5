/*
 * One-shot release guard. The first call to release() takes an internal monitor, marks the lock
 * released and enqueues two task and callback pairs. Later calls log that the lock is already
 * released and return without enqueuing anything.
 */
package app.core;

import com.google.android.gms.ads.internal.util.zze;

public final class ReleasableLock extends CallbackRegistry {
    public final Object lock = new Object();
    public final LockOwner owner;
    public boolean released;

    public ReleasableLock(LockOwner owner) {
        this.owner = owner;
    }

    public final void release() {
        zze.zza("release: Trying to acquire lock");
        synchronized (this.lock) {
            zze.zza("release: Lock acquired");
            if (this.released) {
                zze.zza("release: Lock already released");
                return;
            }
            // The flag is set inside the monitor before enqueuing, so concurrent callers cannot
            // both pass the check.
            this.released = true;
            enqueue(new CodedTask(26, null), new IndexedCallback(8));
            enqueue(new BoundTask(this, 5), new ReleaseCallback(this));
        }
        zze.zza("release: Lock released");
    }
}
