/*
 * Runs the AdMob adapter against the local ad SDK. An interstitial unit that gets no fill lets the
 * waterfall move on to the next network before the internet check connects, and a native unit
 * fills the SDK's banner view. Each test starts the SDK with a JSON config of networks and eCPM
 * floors, then drives it through Ads.connect or Ads.pump.
 */
package com.velvovik.adapters.admob;

import static org.junit.Assert.*;

import app.core.AdContext;
import app.core.AdType;
import com.google.android.gms.ads.nativead.NativeAdView;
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
public class AdMobNetworkAdapterTest {

  @BeforeClass
  public static void hosts() throws Exception {
    LocalSdk.serve();
  }

  @Test
  public void noFillMovesTheInternetCheckAdOnToUnity() {
    // Two networks with floors 2 and 1: AdMob with a unit the SDK does not fill, then Unity Ads
    // with its game id inside the escaped settings string.
    InitializationImpl manager = LocalSdk.start("{\"networks\":[{\"net\":\"AdMob\",\"label\":\"unknown-unit\"},"
        + "{\"net\":\"UnityAds\",\"label\":\"video\",\"settings\":\"{\\\"gameId\\\":\\\"game\\\"}\"}],\"ecpmInterstitial\":[2,1]}");
    CheckInternetActivity check = Ads.connect();
    // The first unit, AdMob's, is expected in state 33, while connected and finishing show that
    // the check still went on.
    assertEquals(33, manager.interstitialMediation.waterfallRequest.units[0].state);
    assertTrue(check.connected);
    assertTrue(check.isFinishing());
  }

  @Test
  public void nativeAdFillsTheSdkViewAndIsRegistered() {
    InitializationImpl manager = LocalSdk.start("{\"networks\":[{\"net\":\"AdMob\",\"label\":\"ca-app-pub-1/native\","
        + "\"settings\":\"{\\\"native\\\":true}\"}],\"ecpmBanner\":[1]}");
    // OR-ing the flag in switches banner placements on and leaves the other placements as they
    // were.
    manager.enabledPlacements |= AdType.Banner.flag;
    // A banner request built by hand with the banner floors and a 320 by 50 context. It needs its
    // manager set before startRequest runs on the SDK's background handler.
    MediationRequest banner = new MediationRequest(AdType.Banner, manager.remoteData, manager.remoteData.ecpmBanner, new AdContext(320, 50));
    banner.manager = manager;
    AdExecutors.postBackground(banner::startRequest);
    // Pumps both loopers until the waterfall has an agent ready.
    Ads.pump(() -> banner.waterfallRequest.findReadyAgent() != null);

    AdManagerNativeAgent agent = (AdManagerNativeAgent) banner.waterfallRequest.findReadyAgent();
    assertEquals("response-ca-app-pub-1/native", agent.responseId);
    NativeAdLayout view = (NativeAdLayout) agent.getView();
    assertEquals("Headline", view.headlineView.getText().toString());
    assertEquals("Install", view.callToActionView.getText().toString());
    NativeAdView registered = (NativeAdView) view.getChildAt(0);
    // The SDK layout's first child is an AdMob NativeAdView registered with the same native ad and
    // the same headline view.
    assertSame(agent.content.nativeAd, registered.nativeAd);
    assertSame(view.headlineView, registered.headlineView);
  }
}
