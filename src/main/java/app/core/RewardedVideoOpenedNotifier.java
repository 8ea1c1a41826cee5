/*
 * Runnable that, when run, calls onRewardedVideoAdOpened on the listener held by its owner.
 */
package app.core;

public final class RewardedVideoOpenedNotifier implements Runnable {
    public final com.ironsource.y8 owner;

    @Override
    public void run() {
        this.owner.a.onRewardedVideoAdOpened();
    }

    public RewardedVideoOpenedNotifier(com.ironsource.y8 owner) {
        this.owner = owner;
    }
}
