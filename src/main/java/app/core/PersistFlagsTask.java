/*
 * Runnable that reads the holder's value as a KeyResolver, resolves it and passes the result to
 * Checks.check under the label persistFlags. The cast happens at run time, so the holder must
 * contain a KeyResolver by the time the task runs.
 */
package app.core;

public final class PersistFlagsTask implements Runnable {
    public final int eventType;
    public final ValueHolder holder;

    public PersistFlagsTask(ValueHolder holder, int eventType) {
        this.eventType = eventType;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.eventType) {
            case 0:
                Checks.check(((KeyResolver) this.holder.value).resolve(), "persistFlags");
                return;
            default:
                Checks.check(((KeyResolver) this.holder.value).resolve(), "persistFlags");
                return;
        }
    }
}
