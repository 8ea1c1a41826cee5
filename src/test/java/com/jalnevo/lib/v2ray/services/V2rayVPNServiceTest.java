/*
 * Drives V2rayVPNService under Robolectric through a connection to a local ServerSocket. It checks
 * the manager's state, the broadcast connection info and the ways a session ends. Each test starts
 * with a saved "server" preference and a running service. Teardown stops the manager and sets
 * allowedMillis back to one hour. The tests cover the countdown and traffic figures, the end of
 * the allowed time and the loss of the active network. Each ending must stop the service, show a
 * toast, leave one notification and remove the saved server.
 */
package com.jalnevo.lib.v2ray.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import app.core.ContextUtils;
import app.core.V2raySettings;
import app.core.V2rayManager;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class V2rayVPNServiceTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final V2rayManager manager = V2rayManager.getInstance();
  private ServerSocket server;
  private V2rayVPNService service;

  @Before
  public void connect() throws Exception {
    server = new ServerSocket(0);
    // assertDisconnected checks that this key is removed, so it is saved before each start.
    ContextUtils.saveString(app, "server", "chosen");
    Intent start = new Intent().putExtra("CONFIG", "vless://id@127.0.0.1:" + server.getLocalPort() + "?type=tcp#local");
    service = Robolectric.buildService(V2rayVPNService.class, start).create().startCommand(0, 1).get();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @After
  public void close() throws Exception {
    V2rayManager.stopWithMessage(manager, app, null);
    shadowOf(Looper.getMainLooper()).idle();
    // timeRunsOut shortens allowedMillis, and resetting it to 3,600,000 ms (one hour) keeps later
    // tests from inheriting the short limit.
    manager.allowedMillis = 3600000L;
    server.close();
  }

  private Intent lastInfo() {
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    Intent last = sent.get(sent.size() - 1);
    assertEquals("V2RAY_CONNECTION_INFO", last.getAction());
    return last;
  }

  @Test
  public void connectedStateAndTrafficAreBroadcast() {
    assertTrue(manager.isRunning());
    assertEquals(V2raySettings.State.CONNECTED, V2raySettings.currentState);
    // With an hour allowed, the remaining time reads 01:00:00 right after connecting.
    assertEquals("01:00:00", lastInfo().getStringExtra("DURATION"));

    // block and proxy counters add up to the speed; totals keep growing
    manager.v2rayPoint.counters.put("proxy>downlink", 1536L);
    manager.v2rayPoint.counters.put("block>downlink", 512L);
    manager.v2rayPoint.counters.put("proxy>uplink", 3L * 1024 * 1024);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The expected values show each tick reads and clears the counters. Downloads: the first tick
    // sees 1536 + 512 = 2048 bytes and the second only the new 1024, so the speed is 1.0 KB/s and
    // the total is 3072 bytes = 3.0 KB. Uploads: 3 MB once, then 0.
    manager.v2rayPoint.counters.put("proxy>downlink", 1024L);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Intent info = lastInfo();
    // Two one-second ticks take the countdown from 01:00:00 to 00:59:58.
    assertEquals("00:59:58", info.getStringExtra("DURATION"));
    assertEquals("1.0 KB/s", info.getStringExtra("DOWNLOAD_SPEED"));
    assertEquals("3.0 KB", info.getStringExtra("DOWNLOAD_TRAFFIC"));
    assertEquals("0.0 B/s", info.getStringExtra("UPLOAD_SPEED"));
    assertEquals("3.0 MB", info.getStringExtra("UPLOAD_TRAFFIC"));
  }

  private void assertDisconnected(String toast) {
    assertFalse(manager.isRunning());
    assertEquals(V2raySettings.State.DISCONNECTED, V2raySettings.currentState);
    // isStoppedBySelf shows the service ended itself with stopSelf.
    assertTrue(shadowOf(service).isStoppedBySelf());
    assertEquals(toast, ShadowToast.getTextOfLatestToast());
    assertEquals(1, shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).size());
    assertFalse(ContextUtils.prefs(app).contains("server"));
  }

  @Test
  public void timeRunsOut() throws Exception {
    // Ends the session begun in connect(), so a new one can start with a 5000 ms allowance.
    V2rayManager.stopWithMessage(manager, app, null);
    manager.allowedMillis = 5000L;
    service = Robolectric.buildService(V2rayVPNService.class,
        new Intent().putExtra("CONFIG", "vless://id@127.0.0.1:" + server.getLocalPort())).create().startCommand(0, 2).get();
    // After 4 s of the 5 s allowance the session still runs, and two more seconds pass the limit.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertTrue(manager.isRunning());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertDisconnected("\u0645\u0647\u0644\u062a \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f");
  }

  @Test
  public void lostNetworkDisconnectsAtTheNextCheck() {
    // A null active network means the next check finds no connection.
    shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    // Nothing has happened at 9 s, but it has by 10 s, so the check falls due between 9 and 10
    // seconds after connecting.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
    assertTrue(manager.isRunning());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertDisconnected("\u0627\u062a\u0635\u0627\u0644 \u0642\u0637\u0639 \u0634\u062f");
    // The last info broadcast also carries the DISCONNECTED state.
    assertEquals(V2raySettings.State.DISCONNECTED, lastInfo().getSerializableExtra("STATE"));
  }
}
