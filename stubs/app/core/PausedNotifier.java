// Stands in for IronSource's runnable that tells lifecycle listeners the app paused (there are none here).
package app.core;

public final class PausedNotifier implements Runnable {

    public PausedNotifier(com.ironsource.lifecycle.b owner) {
    }

    @Override
    public void run() {
    }
}
