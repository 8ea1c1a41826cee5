/*
 * Checks that the splash screen asks the server root for a startup status, logs a login event with
 * the status it found, then starts the main screen and finishes. It also checks that the screen
 * goes on the same way when the request fails with HTTP 500.
 */
package com.jalnevo.vpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import java.util.List;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {

  /** Opens the splash; returns what it starts once the server answered. */
  private static Intent next(SplashActivity splash) {
    Intent[] started = new Intent[1];
    // The array lets the lambda keep the intent it read, since getNextStartedActivity removes it
    // from the queue; the wait stops at the first start.
    LocalServer.await(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
    assertTrue(splash.isFinishing());
    return started[0];
  }

  @Test
  public void logsTheStartupStatusThenOpensTheMainScreen() throws Exception {
    // The answer's keys are the app's key names as the build has them (hidden-string tokens).
    MockWebServer server = LocalServer.start("{\"-30184925995323\":\"ok\",\"-30202105864507\":\"hi\"}");
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    assertEquals("/", server.takeRequest().getPath());
    // The last recorded analytics event is the login one, whose bundle carries the status under a
    // token key.
    List<Pair<String, Bundle>> events = splash.analytics.events;
    Pair<String, Bundle> last = events.get(events.size() - 1);
    assertEquals("login", last.first);
    // A status none of the known ones: logged as the fallback status.
    assertEquals("-30528523379003-30468393836859", last.second.getString("-30511343509819"));
    server.shutdown();
  }

  @Test
  public void goesOnToTheMainScreenWhenTheRequestFails() throws Exception {
    // A null body makes the server answer HTTP 500, yet the main screen still opens.
    MockWebServer server = LocalServer.start((String) null);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    server.shutdown();
  }
}
