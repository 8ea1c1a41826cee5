/*
 * Covers the IronSource adapter through the local SDK in three cases: a demand-only interstitial
 * before the internet check connects, a LevelPlay bid that beats a Mintegral bid followed by the
 * loss notice once that bid expires, and a rewarded ad won by bid that ends with the caller's
 * callback. The SDK is served once for the class and started in each test with its own network
 * list. Ads run through Ads.connect or LocalSdk.idle.
 */
package com.velvovik.adapters.ironsource;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import app.core.AdCallback;
import com.ironsource.mediationsdk.IronSource;
import com.jalnevo.vpn.activity.CheckInternetActivity;
import com.jalnevo.vpn.activity.FaqActivity;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.velvovik.adapters.Ads;
import com.velvovik.adapters.mintegral.MintegralBidder;
import com.velvovik.internal.impl.InitializationImpl;
import com.velvovik.internal.services.LocalSdk;
import com.velvovik.internal.services.SdkConfig;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IronSourceNetworkAdapterTest {

  @BeforeClass
  public static void hosts() throws Exception {
    LocalSdk.serve();
  }

  @Test
  public void demandOnlyInterstitialShowsBeforeConnecting() {
    // A unit without bidding in its settings, so the waterfall uses the demand-only agent; the app
    // key comes from the settings string.
    InitializationImpl manager = LocalSdk.start("{\"networks\":[{\"net\":\"IronSource\",\"label\":\"instance\","
        + "\"settings\":\"{\\\"appKey\\\":\\\"app-key\\\"}\"}],\"ecpmInterstitial\":[1]}");
    // Demand-only loads need an activity on screen.
    Robolectric.buildActivity(Activity.class).setup();
    CheckInternetActivity check = Ads.connect();
    assertTrue(manager.interstitialMediation.waterfallRequest.units[0] instanceof IronSourceDemandOnlyAgent);
    // IronSource receives the key from the settings, not the unit label.
    assertEquals("app-key", IronSource.appKey); // the unit's own id stays the unit's
    assertTrue(check.connected);
    assertTrue(check.isFinishing());
  }

  @Test
  public void levelPlayWinsTheBiddingAndMintegralGetsItsLossNoticeOnceItsBidExpired() {
    // Both networks bid, with floors 2 and 1 in that order.
    InitializationImpl manager = LocalSdk.start("{\"networks\":["
        + "{\"net\":\"Mintegral\",\"label\":\"unit\",\"settings\":\"{\\\"appId\\\":\\\"app\\\",\\\"appKey\\\":\\\"key\\\"}\"},"
        + "{\"net\":\"IronSource\",\"label\":\"instance\",\"settings\":\"{\\\"bidding\\\":true,\\\"appKey\\\":\\\"app-key\\\"}\"}],"
        + "\"ecpmInterstitial\":[2,1]}");
    long revenue = SdkConfig.impressionRevenue;
    CheckInternetActivity check = Ads.connect();
    // The revenue counter rises by 2000 for one impression at 2.0, so it counts the bid times
    // 1000.
    assertEquals(2000, SdkConfig.impressionRevenue - revenue); // shown at its bid, 2.0 per thousand
    assertTrue(check.connected);
    assertTrue(check.isFinishing());
    // The shown interstitial is used up, so none is ready afterwards.
    assertFalse(IronSource.isInterstitialReady());
    // Bidders in floor order: Mintegral, IronSource. The loser keeps its bid while it is valid.
    MintegralBidder loser = (MintegralBidder) manager.interstitialMediation.biddingRequest.units[0];
    BidResponsed bid = loser.bidResponse;
    // The losing bid of 1.5 is kept, with neither a win nor a loss notice, while it is still
    // valid.
    assertEquals(1.5, loser.getCpm(), 0);
    assertFalse(bid.winNotified);
    assertNull(bid.lossCode);

    // An expire time of 1 is already past, so the next connect sends the loss notice, never a win,
    // and drops the bid.
    loser.expireTime = 1; // its five minutes passed
    assertTrue(Ads.connect().connected);
    assertNotNull(bid.lossCode);
    assertFalse(bid.winNotified);
    assertNull(loser.bidResponse);
  }

  @Test
  public void levelPlayRewardedWonByBidRewardsTheCaller() {
    InitializationImpl manager = LocalSdk.start("{\"networks\":[{\"net\":\"IronSource\",\"label\":\"instance\","
        + "\"settings\":\"{\\\"bidding\\\":true,\\\"appKey\\\":\\\"app-key\\\"}\"}],\"ecpmRewarded\":[2]}");
    // Loads the rewarded ad and runs the SDK's queued work before any activity exists to show it.
    manager.loadRewarded();
    LocalSdk.idle();
    FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
    Dialog dialog = new Dialog(activity);
    dialog.show();
    // The callback is built with the dialog and 1, and the dialog being closed after the show is
    // how the test sees that the callback reached the caller.
    manager.showRewardedAd(activity, new AdCallback(dialog, 1));
    LocalSdk.idle();
    assertFalse(dialog.isShowing());
  }
}
