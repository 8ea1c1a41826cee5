// Stand-in for a Google Mobile Ads internal: the notification task of an ad event notifier
package app.core;

public class NotifyRunnable implements Runnable {
    public NotifyRunnable(CallbackHolder holder, int kind) { }
    public void run() {}
}
