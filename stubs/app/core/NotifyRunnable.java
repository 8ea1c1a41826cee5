// Stand-in for a Google Mobile Ads internal: the notification task of an ad event notifier
package app.core;

public class NotifyRunnable implements Runnable {
    public final CallbackHolder holder;
    public final int kind;
    public NotifyRunnable(CallbackHolder holder, int kind) { this.holder = holder; this.kind = kind; }
    public void run() {}
}
