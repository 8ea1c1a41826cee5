/*
 * Walks the promo-code flow end to end against one MockWebServer, which serves the server list
 * answer and then the code-check answer. A VIP row is refused before any code is accepted. Once
 * EnterCodeActivity applies a code, AppState.isVip turns on and the same row opens the main screen
 * with its address. The AppState statics are shared with the other activity tests, so each one
 * this test relies on is set first.
 */
package com.jalnevo.vpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import app.core.AppState;
import com.jalnevo.vpn.R;
import core.ImageLoader;
import core.PicassoProvider;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnterCodeActivityTest {

  @Test
  public void loadsTheImageAppliesTheCodeWhichOpensVipServersAndCloses() throws Exception {
    // The answers' keys and status are the app's names as the build has them (hidden-string tokens).
    MockWebServer server = LocalServer.start("{\"-29802673905979\":[{\"address\":\"10.0.0.2\",\"port\":\"80\",\"vip\":true}]}", "{\"-32491323433275\":\"-32529978138939\",\"-32551452975419\":"
        + "{\"-32658827157819\":\"CODE-1\",\"-32667417092411\":\"welcome\"}}");
    // The banner URL points at the same server. Further down, the image loader is reset and
    // rebuilt through PicassoProvider, so the code screen gets a Picasso instance.
    AppState.imagePath = server.url("/banner.png").toString();
    AppState.isVip = false;
    AppState.useSavedConfig = true;
    SelectServerActivity list = Robolectric.buildActivity(SelectServerActivity.class).setup().get();
    LocalServer.await(() -> list.<ViewGroup>findViewById(R.id.server_list).getChildCount() == 1);
    View vipRow = list.<ViewGroup>findViewById(R.id.server_list).getChildAt(0);
    vipRow.performClick();
    assertNull(shadowOf(list).getNextStartedActivity()); // refused before a code is accepted
    // Removes the list request from the server's record, so the next takeRequest returns the code
    // check.
    server.takeRequest();

    ImageLoader.instance = null;
    Robolectric.setupContentProvider(PicassoProvider.class); // as the system does at start
    EnterCodeActivity code = Robolectric.buildActivity(EnterCodeActivity.class).setup().get();
    assertNotNull(ImageLoader.instance.picasso);

    // The input is trimmed and URL-encoded into the request path: " abc 1 " becomes /abc%201.
    code.codeInput.setText(" abc 1 ");
    code.applyButton.performClick();
    // The loading view shows while the request runs and turns INVISIBLE once the answer is
    // handled.
    assertEquals(View.VISIBLE, code.loadingView.getVisibility());
    LocalServer.await(() -> AppState.isVip);
    assertEquals("/abc%201", server.takeRequest().getPath());
    assertEquals(View.INVISIBLE, code.loadingView.getVisibility());
    assertEquals("welcome", ShadowToast.getTextOfLatestToast());
    // The accepted code is stored in a private preferences file under a token key.
    assertEquals("CODE-1", code.getSharedPreferences("-32564337877307", 0).getString("-32615877484859", null));

    code.closeButton.performClick();
    assertTrue(code.isFinishing());
    // The same row now passes the VIP check and starts the main screen with its address as
    // address3.
    vipRow.performClick();
    assertEquals("10.0.0.2", shadowOf(list).getNextStartedActivity().getStringExtra("address3"));
    server.shutdown();
  }
}
