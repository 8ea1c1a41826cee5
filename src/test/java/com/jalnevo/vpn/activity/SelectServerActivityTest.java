/*
 * Tests the server list screen on its saved-config branch, where open() sets the AppState flags
 * and waits until the loading view is gone. A list answer gives one row per server. While VIP is
 * off, a VIP row is refused with a toast. Any other row returns to the main screen with the pick
 * as address3 and port3, two listed servers as address1 and address2, and the pool flag. Empty and
 * malformed answers, and a failed request, leave no servers.
 */
package com.jalnevo.vpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import app.core.AppState;
import com.jalnevo.vpn.R;
import java.util.Arrays;
import java.util.List;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectServerActivityTest {

  /** Opens the list on the saved-config branch and waits until its answer is shown. */
  private static SelectServerActivity open() {
    // The saved-config branch is chosen and VIP is off, so VIP rows are refused. Both are statics
    // shared across tests, so they are set on each open.
    AppState.useSavedConfig = true;
    AppState.isVip = false;
    SelectServerActivity list = Robolectric.buildActivity(SelectServerActivity.class).setup().get();
    // The loading layout goes GONE once the answer was handled, whether it listed servers or
    // failed.
    LocalServer.await(() -> list.loadingLayout.getVisibility() == View.GONE);
    return list;
  }

  @Test
  public void listsTheServersAndAPickGoesBackToTheMainScreenWithTwoOthers() throws Exception {
    // The list's key is the app's name for it as the build has it (a hidden-string token).
    MockWebServer server = LocalServer.start("{\"-29802673905979\":[{\"address\":\"10.0.0.1\",\"port\":\"443\"},"
        + "{\"address\":\"10.0.0.2\",\"port\":\"80\",\"vip\":true},{\"address\":\"10.0.0.3\",\"port\":\"8080\"}]}");
    SelectServerActivity list = open();
    assertEquals(3, list.servers.size());
    LocalServer.await(() -> list.<android.view.ViewGroup>findViewById(R.id.server_list).getChildCount() == 3);
    android.view.ViewGroup rows = list.findViewById(R.id.server_list);

    rows.getChildAt(1).performClick();
    // The second row is the VIP one: it is refused with a toast mentioning vip, and no screen is
    // started.
    assertTrue(ShadowToast.getTextOfLatestToast().contains("vip"));
    assertNull(shadowOf(list).getNextStartedActivity());

    rows.getChildAt(0).performClick();
    Intent back = shadowOf(list).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
    assertEquals("10.0.0.1", back.getStringExtra("address3"));
    assertEquals("443", back.getStringExtra("port3"));
    List<String> all = Arrays.asList("10.0.0.1", "10.0.0.2", "10.0.0.3");
    // The two other slots take servers from the full list, and any of the three is accepted for
    // each, so which ones are chosen is not fixed.
    assertTrue(all.contains(back.getStringExtra("address1")) && all.contains(back.getStringExtra("address2")));
    assertEquals("usePool", back.getStringExtra("pool"));
    assertTrue(list.isFinishing());
    // The request path starts with two token parts.
    assertTrue(server.takeRequest().getPath().startsWith("/-29867098415419-29940112859451"));
    server.shutdown();
  }

  @Test
  public void anEmptyListShowsNoRowsAndAMalformedAnswerSaysSo() throws Exception {
    // Two answers in turn: an empty list under the list key, then an object with only a servers
    // key, which the screen treats as malformed.
    MockWebServer server = LocalServer.start("{\"-29802673905979\":[]}", "{\"servers\":[]}");
    assertEquals(0, open().servers.size());
    // An empty but well-formed list toasts nothing.
    assertNull(ShadowToast.getLatestToast());
    SelectServerActivity malformed = open();
    assertEquals(0, malformed.servers.size());
    assertEquals(malformed.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
    server.shutdown();
  }

  @Test
  public void aFailedSavedConfigFallsBackToTheListWhoseErrorStopsLoading() throws Exception {
    // A null body makes the server answer HTTP 500.
    MockWebServer server = LocalServer.start((String) null);
    SelectServerActivity list = open();
    // Hidden strings: the list URL is a bare token, so the fallback fetch fails at once.
    assertEquals(list.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
    // Only the saved-config request reaches the server; the fallback list request fails before
    // connecting.
    assertEquals(1, server.getRequestCount());
    server.shutdown();
  }
}
