/*
 * Drives MainActivity's status animation click in Robolectric and checks the outcome of each path.
 * A granted VPN permission starts CheckInternetActivity and stores the pending URL in the app
 * prefs. A refused permission shows a toast and stores nothing. A click while the VPN service is
 * connected stops the service.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.core.ContextUtils;
import app.core.V2raySettings;
import app.core.V2rayManager;
import com.jalnevo.lib.v2ray.services.V2rayVPNService;
import com.jalnevo.vpn.R;
import com.jalnevo.vpn.activity.CheckInternetActivity;
import com.jalnevo.vpn.activity.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The status animation of the main screen: connect (VPN permission) or, while connected, the user's stop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainClickListenerConnectTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /** The user answers the system's VPN permission screen. */
  private static void answer(MainActivity activity, int result) {
    // Takes the intent of the activity last started for a result (the permission screen) and feeds
    // the result back to MainActivity as the user's answer; this fails if the click started no
    // such activity.
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, result, null);
  }

  @Test
  public void grantedPermissionSavesTheServerAndChecksTheInternet() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Clicking while not connected asks for the VPN permission, which answer then settles.
    activity.statusAnimation.performClick();
    answer(activity, Activity.RESULT_OK);
    assertEquals(CheckInternetActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The pending URL must be saved under this prefs key once permission is granted.
    assertEquals(activity.pendingUrl, ContextUtils.prefs(app).getString("-28643032736059", null));
  }

  @Test
  public void refusedPermissionIsToasted() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.statusAnimation.performClick();
    answer(activity, Activity.RESULT_CANCELED);
    assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    // A refusal must leave that same key unset.
    assertFalse(ContextUtils.prefs(app).contains("-28643032736059"));
  }

  @Test
  public void userStopsTheConnection() {
    V2rayVPNService service = Robolectric.buildService(V2rayVPNService.class,
        new Intent().putExtra("CONFIG", "vless://id@127.0.0.1:9")).create().startCommand(0, 1).get();
    // Runs pending main-thread work, so the state set on start is in place before the assertion.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(V2raySettings.State.CONNECTED, V2raySettings.currentState);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.statusAnimation.performClick();
    // The stop is expected within 500 ms of looper time, and idleFor also runs anything delayed up
    // to then.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertFalse(activity.dialog.isShowing());
    assertFalse(V2rayManager.getInstance().isRunning());
    assertEquals(V2raySettings.State.DISCONNECTED, V2raySettings.currentState);
    // The service must have stopped itself through stopSelf.
    assertTrue(shadowOf(service).isStoppedBySelf());
  }
}
