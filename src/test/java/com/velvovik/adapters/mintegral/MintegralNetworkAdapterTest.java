/*
 * Exercises the Mintegral adapter on a locally served SDK. LocalSdk.serve runs once per class, and
 * then LocalSdk.start builds a manager from an inline remote configuration. The first test runs an
 * interstitial auction against an IronSource bidder and checks the winner's notice and readiness.
 * The second builds a banner request by hand and checks that the winning native ad is rendered
 * into the SDK's layout and registered with that exact view.
 */
package com.velvovik.adapters.mintegral;

import static org.junit.Assert.*;

import app.core.AdContext;
import app.core.AdType;
import com.ironsource.mediationsdk.IronSource;
import com.jalnevo.vpn.activity.CheckInternetActivity;
import com.velvovik.adapters.Ads;
import com.velvovik.internal.impl.InitializationImpl;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.internal.services.LocalSdk;
import com.velvovik.sdk.base.AdExecutors;
import com.velvovik.sdk.nativead.NativeAdLayout;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MintegralNetworkAdapterTest {
  /**
   * Each unit's settings value is itself a JSON string, which is why its quotes are escaped twice;
   * here the settings carry the app id and key.
   */
  static final String MINTEGRAL = "{\"net\":\"Mintegral\",\"label\":\"unit\","
      + "\"settings\":\"{\\\"appId\\\":\\\"app\\\",\\\"appKey\\\":\\\"key\\\"}\"}";
  /**
   * Same nested shape for the IronSource unit, with bidding set true and its own app key.
   */
  static final String IRONSOURCE_BIDDING = "{\"net\":\"IronSource\",\"label\":\"instance\","
      + "\"settings\":\"{\\\"bidding\\\":true,\\\"appKey\\\":\\\"app-key\\\"}\"}";

  @BeforeClass
  public static void hosts() throws Exception {
    LocalSdk.serve();
  }

  @Test
  public void winningBidGetsTheWinNoticeAndIsShownBeforeConnecting() {
    InitializationImpl manager = LocalSdk.start("{\"networks\":[" + MINTEGRAL + "," + IRONSOURCE_BIDDING + "],\"ecpmInterstitial\":[1,2]}");
    // The IronSource revenue is static state: it is lowered to 0.001 only around the connect call
    // and set to 0.002 in finally, so the later code sees that value even if an assertion throws.
    IronSource.revenue = 0.001;
    try {
      // When connect returns, its check activity must report connected and already be finishing.
      CheckInternetActivity check = Ads.connect();
      assertTrue(check.connected);
      assertTrue(check.isFinishing());
    } finally {
      IronSource.revenue = 0.002;
    }
    // Bidders in floor order: IronSource, Mintegral.
    MintegralBidder winner = (MintegralBidder) manager.interstitialMediation.biddingRequest.units[1];
    assertTrue(winner.bidResponse.winNotified);
    assertTrue(IronSource.isInterstitialReady());
  }

  @Test
  public void nativeBidFillsTheSdkViewAndRegistersIt() {
    InitializationImpl manager = LocalSdk.start("{\"networks\":[" + MINTEGRAL + "],\"ecpmBanner\":[1]}");
    // ORs the banner flag into the manager's placement mask, leaving the other flags as they were.
    manager.enabledPlacements |= AdType.Banner.flag;
    MediationRequest banner = new MediationRequest(AdType.Banner, manager.remoteData, manager.remoteData.ecpmBanner, new AdContext(320, 50));
    // The request is linked to the manager before its startRequest is posted to the background
    // executor.
    banner.manager = manager;
    AdExecutors.postBackground(banner::startRequest);
    // The request bids for a banner and for a native ad at one price; the tie goes to the later, the native one.
    Ads.pump(() -> banner.biddingRequest.findReadyAd() != null);

    // The ready ad is cast to the native loader, so a banner ad winning the tie fails the test
    // here with a ClassCastException.
    MintegralNativeLoader loader = (MintegralNativeLoader) banner.biddingRequest.findReadyAd();
    NativeAdLayout view = (NativeAdLayout) loader.getView();
    assertEquals("App name", view.headlineView.getText().toString());
    assertEquals("Google Play", view.storeView.getText().toString());
    // Checked by identity: the handler must hold the same view object that the loader returned.
    assertSame(view, loader.nativeAd.bidNativeHandler.registeredView);
  }
}
