package com.jalnevo.vpn;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import com.jalnevo.vpn.activity.LocalServer;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: a MockWebServer answers the splash's startup request at AppState.baseUrl; the LAUNCHER activity (or the
 * one named by -Dlaunch.activity, alone) is launched under Robolectric, then the activity it starts (the main screen). It
 * prints what it started and writes PNGs of both windows (launch.png, main.png) under target/screens/. Surefire's
 * default includes do not match it: run it with {@code mvn -B test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

  @Test
  @SuppressWarnings("unchecked")
  public void launch() throws Exception {
    // The startup answer's keys are the app's names as the build has them (hidden-string tokens).
    MockWebServer server = LocalServer.start("{\"-30184925995323\":\"ok\",\"-30202105864507\":\"\"}");
    // An empty launch.activity means the LAUNCHER activity of this package is found and followed
    // to the next screen.
    String className = System.getProperty("launch.activity", "");
    if (className.isEmpty()) {
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(RuntimeEnvironment.getApplication().getPackageName());
      List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
      if (found.isEmpty()) {
        throw new AssertionError("no LAUNCHER activity in the manifest");
      }
      // When several activities match, the first one the package manager returns is used.
      className = found.get(0).activityInfo.name;
    }
    Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(className)).setup().get();
    System.out.println("[LaunchApp] started " + className + " (application "
        + RuntimeEnvironment.getApplication().getClass().getName() + "), screen: " + capture(activity, "launch"));
    // A named activity is launched alone; no second screen is awaited.
    if (!System.getProperty("launch.activity", "").isEmpty()) {
      return;
    }
    Intent[] next = new Intent[1];
    // Polls until the launch activity has started another; the one-element array lets the lambda
    // hand out the intent.
    LocalServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
    String nextName = next[0].getComponent().getClassName();
    // The next activity is built with the started intent, so its extras reach it.
    Activity second = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(nextName), next[0]).setup().get();
    System.out.println("[LaunchApp] then started " + nextName + ", screen: " + capture(second, "main"));
    server.shutdown();
  }

  /** Draws the activity's decor view into a bitmap and writes it as a PNG under target/screens/. */
  static File capture(Activity activity, String name) throws Exception {
    // screens.dir overrides the output folder; mkdirs leaves an existing folder as it is.
    File dir = new File(System.getProperty("screens.dir", "target/screens"));
    dir.mkdirs();
    View root = activity.getWindow().getDecorView();
    // The bitmap takes the decor view's laid-out size; a width or height of 0 makes createBitmap
    // throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File(dir, name + ".png");
    try (OutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getAbsoluteFile();
  }
}
