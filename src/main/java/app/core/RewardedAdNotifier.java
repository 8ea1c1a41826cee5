/*
 * Runnable that delivers a rewarded-video onAdRewarded callback, with its placement and ad info,
 * to the listener held in the holder's field c, then logs the same values on the callback log
 * channel. When the stored adInfo is null, the holder's field a is passed and logged in its place.
 */
package app.core;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoBaseListener;

public final class RewardedAdNotifier implements Runnable {

    public final com.ironsource.va listenerHolder;
    public final Placement placement;
    public final AdInfo adInfo;

    public RewardedAdNotifier(com.ironsource.va listenerHolder, Placement placement, AdInfo adInfo) {
        this.listenerHolder = listenerHolder;
        this.placement = placement;
        this.adInfo = adInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        com.ironsource.va holder = this.listenerHolder;
        LevelPlayRewardedVideoBaseListener levelPlayRewardedVideoBaseListener = holder.c;
        // With no listener registered, the run does nothing, not even logging.
        if (levelPlayRewardedVideoBaseListener != null) {
            Placement placement = this.placement;
            AdInfo adInfo = this.adInfo;
            levelPlayRewardedVideoBaseListener.onAdRewarded(placement, adInfo != null ? adInfo : holder.a);
            IronLog ironLog = IronLog.CALLBACK;
            StringBuilder sb = new StringBuilder("onAdRewarded() placement = ");
            sb.append(placement);
            sb.append(", adInfo = ");
            LogHelper.appendAndLog(sb, adInfo != null ? adInfo : holder.a, ironLog);
        }
    }
}
