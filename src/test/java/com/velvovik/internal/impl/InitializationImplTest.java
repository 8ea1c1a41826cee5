/*
 * Robolectric tests of how MainApplication.onCreate builds and initializes the ad manager.
 * Managers are kept one per id in SdkConfig.instances, and each listener is told the init result
 * once. The remote config falls back to the one shipped in res/raw, or to an answer cached by an
 * earlier start. LocalSdk.config decides whether the local server serves a body or a 404.
 */
package com.velvovik.internal.impl;

import static org.junit.Assert.*;

import com.jalnevo.vpn.MainApplication;
import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.services.LocalSdk;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.sdk.base.AdExecutors;
import core.ConsentInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InitializationImplTest {

  @BeforeClass
  public static void hosts() throws Exception {
    LocalSdk.serve();
  }

  /**
   * Builds a manager for an id through ManagerBuilderImpl; each ConsentInfo the listener receives
   * is appended to heard, so the list size counts notifications.
   */
  static app.core.AdManager build(String id, List<ConsentInfo> heard) {
    ManagerBuilderImpl builder = new ManagerBuilderImpl();
    builder.managerId = id;
    builder.listener = heard::add;
    return builder.build(new ContextService(RuntimeEnvironment.getApplication(), null));
  }

  @Test
  public void initCompletesWithTheShippedConfigOnceForAnId() throws Exception {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    CountDownLatch gate = new CountDownLatch(1);
    // Parks the SDK's background handler on a latch, so initialization cannot finish until
    // gate.countDown and the test can look at the manager mid-init.
    AdExecutors.backgroundHandler.post(() -> {
      try {
        gate.await();
      } catch (InterruptedException ignored) {
      }
    });
    // Empties the manager registry so that onCreate builds a new manager instead of returning one
    // left by another test.
    SdkConfig.instances.clear();
    app.onCreate();
    // while it initializes, the same id gives the same manager and its listener waits
    List<ConsentInfo> early = new ArrayList<>();
    assertSame(MainApplication.adManager, build(app.getPackageName(), early));
    gate.countDown();
    LocalSdk.idle();
    InitializationImpl manager = (InitializationImpl) MainApplication.adManager;
    assertTrue(manager.initialized);
    // The early listener is notified exactly once after the latch opens.
    assertEquals(1, early.size());
    // the config server answers 404: the config shipped in res/raw applies
    assertEquals("Connection failed", early.get(0).message);
    assertEquals("default_interstitial", manager.remoteData.networks[0].getLabel());
    // Two units in total across the interstitial and rewarded waterfalls built from the shipped
    // config.
    assertEquals(2, manager.interstitialMediation.waterfallRequest.units.length + manager.rewardedMediation.waterfallRequest.units.length);
    // once initialized, a listener hears at once; another id gets its own manager
    List<ConsentInfo> late = new ArrayList<>();
    assertSame(manager, build(app.getPackageName(), late));
    assertEquals(1, late.size());
    assertNotSame(manager, build("other.id", new ArrayList<>()));
    // an empty id outside demo mode tells the listener it is invalid
    List<ConsentInfo> invalid = new ArrayList<>();
    build("", invalid);
    assertEquals("Invalid", invalid.get(0).message);
  }

  @Test
  public void aServedConfigIsCachedForTheNextStart() {
    String served = "{\"networks\":[{\"net\":\"AdMob\",\"label\":\"served\"}],\"ecpmInterstitial\":[1]}";
    assertEquals("served", LocalSdk.start(served).remoteData.networks[0].getLabel());
    // From here the server has no config to give, so only a cached copy can produce the served
    // label.
    LocalSdk.config = null;
    SdkConfig.instances.clear();
    // Calls onCreate directly rather than LocalSdk.start, because start would delete the cache
    // directory holding the earlier answer.
    RuntimeEnvironment.getApplication().onCreate();
    LocalSdk.idle();
    InitializationImpl manager = (InitializationImpl) MainApplication.adManager;
    assertTrue(manager.initialized);
    // The test expects no config status when the cached config is used.
    assertNull(manager.getConfigStatus());
    assertEquals("served", manager.remoteData.networks[0].getLabel());
  }
}
