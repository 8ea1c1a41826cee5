/*
 * Drives the internet-check screen under Robolectric through several flows: the probe's outcome,
 * the pre-connection interstitial and the start of the VPN service, the no-internet dialog with
 * its retry, the exit confirmation on back, and the clearing of the session when the screen is
 * left. The local ad SDK is served once for the class, and each ad case starts it with its own
 * network list. Waits go through LocalServer.await, which steps the main looper's clock, and
 * through Ads.pump, which also runs the SDK's background looper.
 */
package com.jalnevo.vpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import app.core.ContextUtils;
import app.core.TaskRunnable;
import com.jalnevo.lib.v2ray.services.V2rayVPNService;
import com.jalnevo.vpn.R;
import com.velvovik.adapters.Ads;
import com.velvovik.internal.services.LocalSdk;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckInternetActivityTest {

  @BeforeClass
  public static void hosts() throws Exception {
    LocalSdk.serve();
  }

  /** The probe's command is a hidden string, so the check fails here; it passes on the retry, as TaskRunner 28 reports. */
  private static CheckInternetActivity passedCheck() {
    // setup() runs create, start and resume, which begin the countdown and the probe. The wait
    // ends when the timer layout is gone, once the probe has finished.
    CheckInternetActivity check = Robolectric.buildActivity(CheckInternetActivity.class).setup().get();
    LocalServer.await(() -> check.timerLayout.getVisibility() == View.GONE);
    // With connecting set, running TaskRunnable code 25 by hand plays the passed check's step: the
    // one that shows the ad, or waits, before the VPN service starts.
    check.connecting = true;
    new TaskRunnable(check, 25).run();
    return check;
  }

  private static String startedService(CheckInternetActivity check) {
    // getNextStartedService removes the intent from the queue and returns null when none is left,
    // so this throws if no service was started.
    return shadowOf(check).getNextStartedService().getComponent().getClassName();
  }

  @Test
  public void aPassedCheckShowsTheInterstitialBeforeConnectingOrConnectsAfterTheWaitWithout() {
    // The app's own preferences turn the ad on with its unit (their defaults here).
    LocalSdk.start("{\"networks\":[{\"net\":\"AdMob\",\"label\":\"ca-app-pub-1/inter\"}],\"ecpmInterstitial\":[1]}");
    CheckInternetActivity check = passedCheck();
    // Pumps until the screen finishes, which here comes after the ad was shown and closed;
    // connected then marks the ad path.
    Ads.pump(check::isFinishing);
    assertTrue(check.connected); // shown, then closed
    assertEquals(V2rayVPNService.class.getName(), startedService(check));

    LocalSdk.start("{\"networks\":[{\"net\":\"AdMob\",\"label\":\"unknown-unit\"}],\"ecpmInterstitial\":[1]}");
    CheckInternetActivity noFill = passedCheck();
    // A condition that never holds makes the pump run its full bounded loop of about a second. The
    // screen must still be open after it, since the no-ad wait is longer than that.
    Ads.pump(() -> false);
    assertFalse(noFill.isFinishing());
    LocalServer.await(noFill::isFinishing); // the wait: delaySeconds less 3
    // connected stays false on the no-ad path, which tells it apart from the ad path, while the
    // VPN service is started on both.
    assertFalse(noFill.connected);
    assertEquals(V2rayVPNService.class.getName(), startedService(noFill));
  }

  @Test
  public void countsDownProbesOffersTheNoInternetDialogAndCloses() {
    CheckInternetActivity check = Robolectric.buildActivity(CheckInternetActivity.class).setup().get();
    // The probe fails (no such host here); then the countdown stops and the no-internet view shows.
    LocalServer.await(() -> check.timerLayout.getVisibility() == View.GONE);
    // The counter stops above zero when the probe fails, and the timer text shows it as a
    // percentage, e.g. a counter of 40 shows "40%".
    assertTrue(check.counter > 0);
    assertEquals(check.counter + "%", check.timerText.getText().toString());
    assertEquals(View.VISIBLE, check.errorLayout.getVisibility());

    // Tapping the error view turns it INVISIBLE and opens the no-internet dialog. Refresh closes
    // the dialog and runs the check again, which fails again, raises attempts to 1 and shows the
    // error view once more.
    check.errorLayout.performClick();
    Dialog noInternet = ShadowDialog.getLatestDialog();
    assertTrue(noInternet.isShowing());
    assertEquals(View.INVISIBLE, check.errorLayout.getVisibility());
    noInternet.findViewById(R.id.btn_refresh_internet).performClick();
    assertFalse(noInternet.isShowing());
    LocalServer.await(() -> check.attempts == 1 && check.errorLayout.getVisibility() == View.VISIBLE);

    check.errorLayout.performClick();
    Dialog again = ShadowDialog.getLatestDialog();
    // Cancel only closes the dialog; the screen stays until the close button finishes it.
    again.findViewById(R.id.btn_cancel_internet).performClick();
    assertFalse(again.isShowing());
    assertFalse(check.isFinishing());
    check.closeButton.performClick();
    assertTrue(check.isFinishing());
  }

  @Test
  public void backAsksFirstCancelStaysConfirmClearsTheAppsDataAndFinishes() {
    CheckInternetActivity check = Robolectric.buildActivity(CheckInternetActivity.class).setup().get();
    // The first back press opens an exit dialog, and cancel keeps the screen. A second press opens
    // a new dialog instance, whose OK clears the application's user data through ActivityManager
    // and then finishes.
    check.onBackPressed();
    Dialog exit = ShadowDialog.getLatestDialog();
    exit.findViewById(R.id.cancelBtn).performClick();
    assertFalse(exit.isShowing());
    assertFalse(check.isFinishing());

    check.onBackPressed();
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertNotSame(exit, confirm);
    confirm.findViewById(R.id.okButton).performClick();
    ActivityManager am = (ActivityManager) check.getSystemService(Context.ACTIVITY_SERVICE);
    assertTrue(shadowOf(am).isApplicationUserDataCleared());
    assertTrue(check.isFinishing());
  }

  @Test
  public void leavingTheScreenClearsTheSessionAndFinishes() {
    ActivityController<CheckInternetActivity> controller = Robolectric.buildActivity(CheckInternetActivity.class).setup();
    // Saves a server string into the app's preferences before pausing and stopping. Finding them
    // empty afterwards shows that leaving the screen drops the saved session.
    ContextUtils.saveString(controller.get(), "server", "vless://x");
    controller.pause().stop();
    assertTrue(ContextUtils.prefs(controller.get()).getAll().isEmpty());
    assertTrue(controller.get().isFinishing());
  }
}
