// Stands in for IronSource's rewarded video auction start runnable (no auction server here: nothing starts).
package app.core;

public final class AuctionStartTask implements Runnable {
    public final com.ironsource.mediationsdk.y manager;

    public AuctionStartTask(com.ironsource.mediationsdk.y manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
    }
}
