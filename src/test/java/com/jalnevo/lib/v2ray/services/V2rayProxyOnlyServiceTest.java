/*
 * Runs V2rayProxyOnlyService under Robolectric against a local ServerSocket and checks its delay
 * measurement. The service starts with a vmess config aimed at that socket, then receives a
 * MEASURE_DELAY command. The test polls the broadcasts for CONNECTED_V2RAY_SERVER_DELAY and reads
 * its DELAY extra. It expects a non-negative number while the socket listens and -1 once it is
 * closed.
 */
package com.jalnevo.lib.v2ray.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.core.V2rayManager;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class V2rayProxyOnlyServiceTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private String measure(ServiceController<V2rayProxyOnlyService> controller) throws Exception {
    // Start id 2 delivers the command to the service already running. The answer is polled for at
    // most 200 × 50 ms = 10 s.
    controller.withIntent(new Intent("MEASURE_DELAY")).startCommand(0, 2);
    for (int i = 0; i < 200; i++) {
      for (Intent sent : shadowOf(app).getBroadcastIntents()) {
        if ("CONNECTED_V2RAY_SERVER_DELAY".equals(sent.getAction())) {
          // Clearing the broadcasts keeps the second measurement from reading the first answer.
          shadowOf(app).clearBroadcastIntents();
          return sent.getStringExtra("DELAY");
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no delay broadcast");
  }

  @Test
  public void answersTheDelayOfTheServerOrMinusOne() throws Exception {
    ServerSocket server = new ServerSocket(0);
    ServiceController<V2rayProxyOnlyService> controller = Robolectric.buildService(V2rayProxyOnlyService.class,
        new Intent().putExtra("CONFIG", "vmess://id@127.0.0.1:" + server.getLocalPort())).create().startCommand(0, 1);
    // Idling the main looper lets the service's posted start-up work finish before the manager is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(V2rayManager.getInstance().isRunning());
    assertTrue(Long.parseLong(measure(controller)) >= 0);
    server.close();
    assertEquals("-1", measure(controller));
    V2rayManager.stopWithMessage(V2rayManager.getInstance(), app, null);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
