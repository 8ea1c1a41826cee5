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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: creates the application, launches the LAUNCHER activity (or the one named by -Dlaunch.activity) under
 * Robolectric, prints what it started and writes a PNG of its window under target/screens/. Surefire's default
 * includes do not match it: run it with {@code mvn -B test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

  @Test
  @SuppressWarnings("unchecked")
  public void launch() throws Exception {
    String className = System.getProperty("launch.activity", "");
    if (className.isEmpty()) {
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(RuntimeEnvironment.getApplication().getPackageName());
      List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
      if (found.isEmpty()) {
        throw new AssertionError("no LAUNCHER activity in the manifest");
      }
      className = found.get(0).activityInfo.name;
    }
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
    Activity activity = Robolectric.buildActivity(cls).setup().get();
    File png = capture(activity, "launch");
    System.out.println("[LaunchApp] started " + className + " (application "
        + RuntimeEnvironment.getApplication().getClass().getName() + "), screen: " + png.getAbsolutePath());
  }

  /** Draws the activity's decor view into a bitmap and writes it as a PNG under target/screens/. */
  static File capture(Activity activity, String name) throws Exception {
    File dir = new File(System.getProperty("screens.dir", "target/screens"));
    dir.mkdirs();
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File(dir, name + ".png");
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }
}
