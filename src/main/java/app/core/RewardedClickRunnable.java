/*
 * Runnable that reports a rewarded-video click for its stored placement by calling
 * onRewardedVideoAdClicked on the holder's field a.
 */
package app.core;

import com.ironsource.mediationsdk.model.Placement;

public final class RewardedClickRunnable implements Runnable {
    public final com.ironsource.y8 listenerHolder;
    public final Placement placement;

    public RewardedClickRunnable(com.ironsource.y8 owner, Placement placement) {
        this.listenerHolder = owner;
        this.placement = placement;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listenerHolder.a.onRewardedVideoAdClicked(this.placement);
    }
}
