/*
 * Timer callback that restarts a rewarded video auction. While holding the manager's C monitor, it
 * checks that z is not the auction-in-progress state, calls k with that state, and only then hands
 * an AuctionStartTask to AsyncTask's shared executor.
 */
package app.core;

import android.os.AsyncTask;

import java.util.TimerTask;

public final class AuctionTimeoutTask extends TimerTask {
    public final com.ironsource.mediationsdk.y manager;

    public AuctionTimeoutTask(com.ironsource.mediationsdk.y manager) {
        this.manager = manager;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        com.ironsource.mediationsdk.y manager = this.manager;
        synchronized (manager.C) {
            if (manager.z != RewardedVideoState.RV_STATE_AUCTION_IN_PROGRESS) {
                manager.k(RewardedVideoState.RV_STATE_AUCTION_IN_PROGRESS);
                AsyncTask.execute(new AuctionStartTask(manager));
            }
        }
    }
}
