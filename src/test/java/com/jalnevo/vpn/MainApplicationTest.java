/*
 * Checks, under Robolectric, what the application does once it is created. It must leave
 * geosite.dat and geoip.dat as files in its files directory, have a receiver registered for the
 * V2RAY_CONNECTION_INFO action, and build a static ad manager whose app identifier is the package
 * name.
 */
package com.jalnevo.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.velvovik.internal.services.LocalSdk;
import java.io.File;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainApplicationTest {

  @BeforeClass
  public static void hosts() throws Exception {
    // Runs once for the whole class, ahead of every test in it.
    LocalSdk.serve();
  }

  @Test
  public void startUpCopiesGeoFilesRegistersReceiverAndBuildsManager() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    assertTrue(new File(app.getFilesDir(), "geosite.dat").isFile());
    assertTrue(new File(app.getFilesDir(), "geoip.dat").isFile());
    // An empty list means no registered receiver matches the action, so this holds only if one was
    // registered for it.
    assertFalse(shadowOf(app).getReceiversForIntent(new Intent("V2RAY_CONNECTION_INFO")).isEmpty());
    assertEquals(app.getPackageName(), MainApplication.adManager.appIdentifier());
  }
}
