/*
 * Robolectric tests of showing interstitial and rewarded ads through the manager that
 * LocalSdk.start builds from a served JSON config, with the SDK's hosts on a local server. Each
 * test starts a fresh manager and runs queued work with LocalSdk.idle. It then checks the
 * analytics event trail, the activity or dialog that the AdCallback closes, and the static
 * SdkConfig counters. Tests that change the static Sdk.settings restore the value in a finally
 * block, because later tests share it.
 */
package com.velvovik.internal.content;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Pair;
import app.core.AdCallback;
import app.core.IntUtils;
import app.core.TaskRunnable;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalnevo.vpn.R;
import com.jalnevo.vpn.activity.CheckInternetActivity;
import com.jalnevo.vpn.activity.FaqActivity;
import com.velvovik.internal.impl.InitializationImpl;
import com.velvovik.internal.services.LocalSdk;
import com.velvovik.internal.services.SdkConfig;
import core.Sdk;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdShowControllerTest {
  /**
   * Two AdMob networks, and each ecpm array gives one floor per network by position. So the first
   * unit serves interstitials at 1.0 and the second serves rewarded ads at 2.0, and -1 leaves a
   * network out of that format. Tests derive variants from this text with String.replace.
   */
  static final String CONFIG = "{\"networks\":["
      + "{\"net\":\"AdMob\",\"label\":\"ca-app-pub-1/inter\",\"settings\":\"{}\"},"
      + "{\"net\":\"AdMob\",\"label\":\"ca-app-pub-1/reward\",\"settings\":\"{}\"}],"
      + "\"ecpmInterstitial\":[1.0,-1],\"ecpmRewarded\":[-1,2.0],\"loadMode\":145}";

  @BeforeClass
  public static void hosts() throws Exception {
    // Points the SDK's config and IP hosts at the local server once for the class, before any test
    // starts a manager.
    LocalSdk.serve();
  }

  /**
   * Flattens the recorded analytics events into one string each, in recorded order: the action of
   * a PSV_AdEvent, "Fail " plus the message of a CAS_Fail, or otherwise the event name.
   */
  static List<String> events() {
    List<String> trail = new ArrayList<>();
    for (Pair<String, Bundle> e : FirebaseAnalytics.getInstance(null).events) {
      trail.add(e.first.equals("PSV_AdEvent") ? e.second.getString("action")
          : e.first.equals("CAS_Fail") ? "Fail " + e.second.getString("msg") : e.first);
    }
    return trail;
  }

  /** The internet check's use: shows an interstitial to a CheckInternetActivity. */
  static CheckInternetActivity showTo(InitializationImpl manager) {
    CheckInternetActivity activity = Robolectric.buildActivity(CheckInternetActivity.class).get();
    manager.showAd(activity, new AdCallback(activity, 0));
    // Runs the show and its callbacks on both loopers before the caller reads connected and
    // isFinishing.
    LocalSdk.idle();
    return activity;
  }

  @Test
  public void internetCheckShowsTheInterstitialThenProceeds() {
    InitializationImpl manager = LocalSdk.start(CONFIG);
    // Drops the events left by start-up, so the trail holds only this show.
    FirebaseAnalytics.getInstance(null).events.clear();
    // The SdkConfig counters are static and carry over between tests, so the checks compare
    // against the values read here rather than fixed totals.
    int depth = SdkConfig.impressionDepth;
    long revenue = SdkConfig.impressionRevenue;
    CheckInternetActivity activity = Robolectric.buildActivity(CheckInternetActivity.class).get();
    // With these fields set, the run is expected to end in an interstitial show, which the TryShow
    // event below confirms.
    activity.connecting = true;
    activity.isAdEnabled = true;
    activity.adUnitId = "check";
    new TaskRunnable(activity, 25).run();
    LocalSdk.idle();
    assertEquals(List.of("TryShow", "ad_impression", "Closed"), events());
    assertTrue(activity.connected);
    assertTrue(activity.isFinishing());
    // one impression of 1.0 per thousand, kept in the prefs
    assertEquals(depth + 1, SdkConfig.impressionDepth);
    // Worked number: one impression at the 1.0 floor adds 1.0 × 1000 = 1000 to the revenue
    // counter.
    assertEquals(revenue + 1000, SdkConfig.impressionRevenue);
    // The new depth must also reach the app prefs, not only the static field.
    assertEquals(depth + 1, IntUtils.getPrefs(activity).getInt("prefs_impression_depth", 0));
    // manual loading (the app's): nothing loads again after the close
    assertFalse(manager.isAdAvailable());
  }

  @Test
  public void rewardedAdCompletes() {
    InitializationImpl manager = LocalSdk.start(CONFIG);
    // Loads the rewarded unit first, so that showRewardedAd finds it ready.
    manager.loadRewarded();
    LocalSdk.idle();
    // setup() takes the activity through create, start and resume, so the dialog below has a
    // window to show on.
    FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
    Dialog dialog = new Dialog(activity);
    dialog.show();
    // The callback wraps the dialog; after the rewarded show the test expects the dialog dismissed
    // and the consent-start toast shown.
    manager.showRewardedAd(activity, new AdCallback(dialog, 1));
    LocalSdk.idle();
    assertFalse(dialog.isShowing());
    assertEquals(activity.getString(R.string.dialog_consent_start_ad_content), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void showWithNothingReadyFailsWithItsCode() {
    // Renaming the interstitial label to no-fill makes its load fail, so nothing is ready when the
    // shows come.
    InitializationImpl manager = LocalSdk.start(CONFIG.replace("ca-app-pub-1/inter", "no-fill"));
    manager.prepare();
    LocalSdk.idle();
    FirebaseAnalytics.getInstance(null).events.clear();
    CheckInternetActivity activity = showTo(manager);
    // The second show runs with no internet, so the failure message changes from NoFill to NoNet,
    // while both activities still finish without connecting.
    LocalSdk.online(false);
    CheckInternetActivity offline = showTo(manager);
    assertEquals(List.of("Fail NoFill", "Fail NoNet"), events());
    assertTrue(activity.isFinishing() && offline.isFinishing());
    assertFalse(activity.connected || offline.connected);
  }

  @Test
  public void automaticLoadingLoadsAgainAfterTheClose() {
    InitializationImpl manager = LocalSdk.start(CONFIG);
    // Under loadingMode 2 the test expects a new load after the close; the finally block restores
    // 5 because Sdk.settings is static.
    Sdk.settings.loadingMode = 2;
    try {
      manager.prepare();
      LocalSdk.idle();
      assertTrue(showTo(manager).connected);
      // This contrasts with internetCheckShowsTheInterstitialThenProceeds, where the same check is
      // false after a close.
      assertTrue(manager.isAdAvailable());
    } finally {
      Sdk.settings.loadingMode = 5;
    }
  }

  @Test
  public void noInterstitialWithinTheIntervalAfterTheLast() {
    InitializationImpl manager = LocalSdk.start(CONFIG);
    manager.prepare();
    LocalSdk.idle();
    // This first show sets the last-interstitial time that the interval is measured from.
    assertTrue(showTo(manager).connected);
    // An interval of 60 is paired with a shift of 60_000 below, so the test treats it as seconds
    // against a millisecond timestamp.
    Sdk.settings.interstitialInterval = 60;
    try {
      manager.prepare();
      LocalSdk.idle();
      // Even after a fresh prepare, no ad counts as available inside the interval, and the show
      // below is refused.
      assertFalse(manager.isAdAvailable());
      CheckInternetActivity rejected = showTo(manager);
      assertTrue(rejected.isFinishing() && !rejected.connected);
      // Moving the last show 60_000 ms into the past puts it exactly one interval back, which the
      // test expects to make an ad available again.
      AdShowController.lastInterstitialTime.addAndGet(-60_000);
      assertTrue(manager.isAdAvailable());
    } finally {
      Sdk.settings.interstitialInterval = -1;
    }
  }

  @Test
  public void rewardedShowTakesTheInterstitialUnlessForbidden() {
    // With both rewarded floors at -1 there is no rewarded unit, which leaves only the
    // interstitial.
    InitializationImpl manager = LocalSdk.start(CONFIG.replace("[-1,2.0]", "[-1,-1]"));
    manager.prepare();
    LocalSdk.idle();
    FirebaseAnalytics.getInstance(null).events.clear();
    Sdk.settings.allowInterForRewarded = Boolean.FALSE;
    try {
      CheckInternetActivity forbidden = Robolectric.buildActivity(CheckInternetActivity.class).get();
      manager.showRewardedAd(forbidden, new AdCallback(forbidden, 0));
      LocalSdk.idle();
      assertFalse(forbidden.connected);
    } finally {
      Sdk.settings.allowInterForRewarded = Boolean.TRUE;
    }
    CheckInternetActivity activity = Robolectric.buildActivity(CheckInternetActivity.class).get();
    manager.showRewardedAd(activity, new AdCallback(activity, 0));
    LocalSdk.idle();
    assertTrue(activity.connected);
    // One trail covers both shows: the forbidden show's failure, then the try, impression and
    // close of the interstitial used in place of the rewarded ad.
    assertEquals(List.of("Fail NoConfig", "TryShow", "ad_impression", "Closed"), events());
  }
}
