package com.jalnevo.vpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.core.AppState;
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
  public void loadsTheImageAppliesTheCodeAndCloses() throws Exception {
    // The answer's keys and status are the app's names as the build has them (hidden-string tokens).
    MockWebServer server = LocalServer.start("{\"-32491323433275\":\"-32529978138939\",\"-32551452975419\":"
        + "{\"-32658827157819\":\"CODE-1\",\"-32667417092411\":\"welcome\"}}");
    AppState.imagePath = server.url("/banner.png").toString();
    AppState.activated = false;
    ImageLoader.instance = null;
    Robolectric.setupContentProvider(PicassoProvider.class); // as the system does at start
    EnterCodeActivity code = Robolectric.buildActivity(EnterCodeActivity.class).setup().get();
    assertNotNull(ImageLoader.instance.picasso);

    code.codeInput.setText(" abc 1 ");
    code.applyButton.performClick();
    assertEquals(View.VISIBLE, code.loadingView.getVisibility());
    LocalServer.await(() -> AppState.activated);
    assertEquals("/abc%201", server.takeRequest().getPath());
    assertEquals(View.INVISIBLE, code.loadingView.getVisibility());
    assertEquals("welcome", ShadowToast.getTextOfLatestToast());
    assertEquals("CODE-1", code.getSharedPreferences("-32564337877307", 0).getString("-32615877484859", null));

    code.closeButton.performClick();
    assertTrue(code.isFinishing());
    server.shutdown();
  }
}
