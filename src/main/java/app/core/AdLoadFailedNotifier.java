/*
 * Runnable that reports an interstitial load failure: when run, it hands the stored error to the
 * owner's current listener and then logs the error message.
 */
package app.core;

import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public final class AdLoadFailedNotifier implements Runnable {
    public final com.ironsource.x5 owner;
    public final IronSourceError error;

    @Override
    public void run() {
        LevelPlayInterstitialListener listener = owner.d;
        // If no listener is set when the task runs, the error is neither delivered nor logged.
        if (listener != null) {
            listener.onAdLoadFailed(error);
            IronLog.CALLBACK.info("onAdLoadFailed() error = " + error.getErrorMessage());
        }
    }

    public AdLoadFailedNotifier(com.ironsource.x5 owner, IronSourceError ironSourceError) {
        this.owner = owner;
        this.error = ironSourceError;
    }
}
