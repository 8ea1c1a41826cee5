// Stand-in for a Google Mobile Ads internal: the completion task of a signal collector
package app.core;

public class CollectorRunnable implements Runnable {
    public final SignalCollector collector;
    public CollectorRunnable(SignalCollector collector, int kind) { this.collector = collector; }
    public void run() {
        synchronized (collector) { collector.started = false; }
    }
}
