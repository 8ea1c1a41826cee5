// Stand-in for a Google Mobile Ads internal: the signal collector (zzfdg): one shared future of collected signals
package app.core;

import java.util.concurrent.ScheduledExecutorService;


public class SignalCollector {
    public final SettableResult future = new SettableResult();
    public ScheduledExecutorService scheduler;
    public boolean started;
    public SignalRequest request;
    public void start() {}
}
