/*
 * Robolectric tests of the interstitial waterfall built from a served config. They cover units
 * ordered by floor, a failed unit passing the load on to the next, and the retry schedule after a
 * no-fill. The interstitials helper writes the config, and after advances the background looper's
 * clock to fire delayed retries.
 */
package com.velvovik.internal.mediation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.velvovik.internal.impl.InitializationImpl;
import com.velvovik.internal.services.LocalSdk;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.AdUnit;
import com.velvovik.mediation.MediationCache;
import com.velvovik.sdk.base.AdExecutors;
import core.Sdk;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterfallTest {

  @BeforeClass
  public static void hosts() throws Exception {
    LocalSdk.serve();
  }

  /**
   * Takes labels and floors in pairs, so it needs an even number of arguments. For example,
   * interstitials("a", "1.0", "b", "2.0") gives networks a and b with ecpmInterstitial [1.0,2.0].
   * A comma goes only before the second pair and later ones.
   */
  static String interstitials(String... labelsAndFloors) {
    StringBuilder networks = new StringBuilder(), floors = new StringBuilder();
    for (int i = 0; i < labelsAndFloors.length; i += 2) {
      String sep = i == 0 ? "" : ",";
      networks.append(sep).append("{\"net\":\"AdMob\",\"label\":\"").append(labelsAndFloors[i]).append("\",\"settings\":\"{}\"}");
      floors.append(sep).append(labelsAndFloors[i + 1]);
    }
    return "{\"networks\":[" + networks + "],\"ecpmInterstitial\":[" + floors + "],\"loadMode\":145}";
  }

  @Test
  public void unitsGoByFloorAndAFailureMovesToTheNext() {
    InitializationImpl manager = LocalSdk.start(interstitials(
        "ca-app-pub-1/low", "1.0", "no-fill", "3.0", "ca-app-pub-1/mid", "2.0"));
    manager.prepare();
    LocalSdk.idle();
    AdUnit[] units = manager.interstitialMediation.waterfallRequest.units;
    // Highest floor first: the failed no-fill unit, then the ready mid unit, then the 1.0 unit,
    // which is not a MediationCache; the ready unit found is the mid one.
    assertEquals(3.0, units[0].getPrice(), 0);
    assertEquals(2.0, units[1].getPrice(), 0);
    assertEquals(1.0, units[2].getPrice(), 0);
    assertEquals(33, units[0].state);
    assertTrue(((MediationCache) units[1]).isReady());
    assertFalse(units[2] instanceof MediationCache);
    assertSame(units[1], manager.interstitialMediation.waterfallRequest.findReadyAgent());
  }

  @Test
  public void noFillRetriesAfterTheRetryDelayTimesTheAttempt() {
    InitializationImpl manager = LocalSdk.start(interstitials("no-fill", "1.0"));
    // The retries this test counts depend on loading mode 2, which is set back to 5 at the end.
    Sdk.settings.loadingMode = 2;
    manager.prepare();
    LocalSdk.idle();
    MediationRequest request = manager.interstitialMediation;
    // Worked schedule: the first attempt runs at prepare. The second is due 5_000 ms later (5 s ×
    // 1) and the third 10_000 ms after that (5 s × 2). So each check made one millisecond early
    // still sees the old count.
    assertEquals(1, request.retryCount);
    after(4_999);
    assertEquals(1, request.retryCount);
    after(1);
    assertEquals(2, request.retryCount);
    after(9_999);
    assertEquals(2, request.retryCount);
    after(1);
    assertEquals(3, request.retryCount);
    Sdk.settings.loadingMode = 5;
  }

  /**
   * Moves the background looper's clock forward by millis and runs what fell due, then
   * LocalSdk.idle runs the follow-up work on both threads.
   */
  static void after(long millis) {
    shadowOf(AdExecutors.backgroundHandler.getLooper()).idleFor(Duration.ofMillis(millis));
    LocalSdk.idle();
  }
}
