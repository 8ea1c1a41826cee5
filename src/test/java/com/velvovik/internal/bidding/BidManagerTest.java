/*
 * Runs an interstitial auction between two units of a fake bidding network and one waterfall unit,
 * then checks the win and loss notices. Bidder is registered in MediationRegistry under its name
 * before any manager starts. It bids the number in its label, loads at once and records each
 * notice in the static notices list, which loadWithWaterfallFloor clears before prepare.
 */
package com.velvovik.internal.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.velvovik.internal.impl.InitializationImpl;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.services.LocalSdk;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.MediationCache;
import com.velvovik.mediation.bidding.BaseBid;
import com.velvovik.mediation.bidding.BidUnit;
import core.MediationRegistry;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BidManagerTest {

  /** A bidding network whose bid is its unit's label; it keeps the notices it gets. */
  public static final class Bidder extends MediationAdapter {
    public Bidder() {
      super("Bidder");
    }

    @Override
    public int supportBidding() {
      // A return value of 1 declares bidding support for this network.
      return 1;
    }

    @Override
    public BidUnit initBidding(int type, NetworkInfo info, app.core.AdContext size) {
      return new BidUnit(info.getLabel(), type, info) {
        @Override
        public void requestBid(BiddingSession session) {
          // The label is parsed as the bid, so labels must be numeric; "3.0" bids 3.0.
          onBidReceived(Double.parseDouble(networkId));
        }

        @Override
        public MediationCache createLoader() {
          return new MediationCache(networkId) {
            @Override
            public void requestAd() {
              onAdLoaded();
            }
          };
        }

        @Override
        public void onBidNotice(BaseBid notice) {
          notices.add(networkId + ": " + notice.status + " at " + notice.price);
          // Each notice is completed right after it is recorded.
          notice.complete();
        }
      };
    }
  }

  /**
   * Static because the SDK creates the bid units, not the test; both tests share it through
   * loadWithWaterfallFloor.
   */
  static final List<String> notices = new ArrayList<>();

  @BeforeClass
  public static void hosts() throws Exception {
    LocalSdk.serve();
    MediationRegistry.classes.put("Bidder", Bidder.class.getName());
  }

  static InitializationImpl loadWithWaterfallFloor(String floor) {
    InitializationImpl manager = LocalSdk.start("{\"networks\":["
        + "{\"net\":\"Bidder\",\"label\":\"3.0\",\"settings\":\"{}\"},"
        + "{\"net\":\"Bidder\",\"label\":\"2.0\",\"settings\":\"{}\"},"
        + "{\"net\":\"AdMob\",\"label\":\"ca-app-pub-1/inter\",\"settings\":\"{}\"}],"
        + "\"ecpmInterstitial\":[0,0," + floor + "],\"loadMode\":145}");
    notices.clear();
    // prepare starts loading, and idle runs the queued work, so all notices are recorded when this
    // returns.
    manager.prepare();
    LocalSdk.idle();
    return manager;
  }

  @Test
  public void highestBidWinsAtTheSecondPriceAndTheOthersHearTheyLost() {
    InitializationImpl manager = loadWithWaterfallFloor("1.0");
    BidUnit best = manager.interstitialMediation.biddingRequest.units[0];
    // units[0] holds the highest bidder after the auction.
    assertEquals("3.0", best.networkId);
    // the win notice carries the next price below the winner; then the loaded winner tells the others
    assertEquals(List.of("3.0: 0 at 2.0", "2.0: 102 at 3.0"), notices);
    // The request reports the winner's loaded agent as its ready ad.
    assertSame(best.agent, manager.interstitialMediation.biddingRequest.findReadyAd());
  }

  @Test
  public void aDearerWaterfallAdMakesEveryBidLose() {
    InitializationImpl manager = loadWithWaterfallFloor("5.0");
    // With the waterfall at 5.0, both bids get status 103 at that price and the waterfall agent is
    // the ready one; compare 0 at the second price and 102 at the winner's price in the first
    // test.
    assertEquals(List.of("3.0: 103 at 5.0", "2.0: 103 at 5.0"), notices);
    assertEquals(5.0, manager.interstitialMediation.waterfallRequest.findReadyAgent().price, 0);
  }
}
