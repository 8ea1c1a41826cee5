// Stands in for IronSource's rewarded video auction start runnable (no auction server here: nothing starts).
package app.core;

public final class AuctionStartTask implements Runnable {

    public AuctionStartTask(com.ironsource.mediationsdk.y manager) {
    }

    @Override
    public void run() {
    }
}
