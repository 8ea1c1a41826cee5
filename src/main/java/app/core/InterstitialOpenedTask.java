/*
 * Runnable that reports an opened interstitial for one instance id. It logs the event through the
 * session logger first and then calls the listener.
 */
package app.core;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.s5;
import com.ironsource.t5;

public final class InterstitialOpenedTask implements Runnable {
    public final t5 sessionLogger;
    public final String instanceId;
    public final ISDemandOnlyInterstitialListener listener;

    public InterstitialOpenedTask(t5 sessionLogger, String instanceId,
                                  ISDemandOnlyInterstitialListener listener) {
        this.sessionLogger = sessionLogger;
        this.instanceId = instanceId;
        this.listener = listener;
    }

    @Override
    public void run() {
        s5.a sessionLogger = this.sessionLogger;
        String instanceId = this.instanceId;
        // The log entry is written before the listener runs, so it is recorded even if the
        // listener throws.
        sessionLogger.a(instanceId, "onInterstitialAdOpened()");
        this.listener.onInterstitialAdOpened(instanceId);
    }
}
