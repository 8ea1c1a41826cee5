/*
 * Exercises the main screen under Robolectric: the first-run privacy dialog and the permission
 * request, the three server rows built from launch extras, the buttons and drawer items that start
 * other screens, and the saved-config check. Preferences are written straight into the app's
 * shared preference files under token names before the activity is built, so each test chooses
 * between the first-run and later-run paths. Network answers come from LocalServer, whose await
 * steps the main looper until a condition holds.
 */
package com.jalnevo.vpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import app.core.AppState;
import app.core.ServerItem;
import com.jalnevo.vpn.R;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

  /** Writes a preference the way the app keeps it (file and key names are hidden-string tokens). */
  private static void pref(String file, String key, String value) {
    // commit() writes synchronously, so the value is in place before the activity built next reads
    // it.
    RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).edit()
        .putString(key, value).commit();
  }

  /**
   * Stores false for the first-run flag under the names the main screen reads, so the privacy
   * dialog is skipped.
   */
  private static void laterRun() {
    RuntimeEnvironment.getApplication().getSharedPreferences("-26517023924539", 0).edit()
        .putBoolean("-26568563532091", false).commit();
  }

  private static String started(MainActivity main) {
    // Consumes the next started activity, so each click below is checked against its own start.
    return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void firstRunShowsThePrivacyDialogAndLaterRunsAskForThePermissionAtOnce() {
    MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
    Dialog privacy = ShadowDialog.getLatestDialog();
    assertTrue(privacy.isShowing());
    // No permission is asked while the privacy dialog is open. Closing it asks with request code 1
    // and stores false for the first-run flag.
    assertNull(shadowOf(first).getLastRequestedPermission());
    privacy.findViewById(R.id.close_button).performClick();
    assertFalse(privacy.isShowing());
    assertEquals(1, shadowOf(first).getLastRequestedPermission().requestCode);
    assertFalse(first.getSharedPreferences("-28277960515899", 0).getBoolean("-28329500123451", true));

    // Hidden strings: the flag is read under other tokens than the close button writes, so set those.
    laterRun();
    MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The latest dialog is still the earlier activity's, so the later run opened none and asked
    // for the permission at once.
    assertSame(privacy, ShadowDialog.getLatestDialog());
    assertEquals(1, shadowOf(later).getLastRequestedPermission().requestCode);
  }

  @Test
  public void showsTheThreeServerRowsAndOpensScreensFromClicksAndTheDrawer() {
    laterRun();
    Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    // Six token suffixes: even indexes go under port keys and odd ones under address keys, with
    // the values v0 to v5.
    String[] suffixes = {"-26946520654139", "-26967995490619", "-26989470327099", "-26976585425211",
        "-26998060261691", "-27019535098171"};
    for (int i = 0; i < 6; i++) {
      launch.putExtra((i % 2 == 0 ? "port" : "address") + suffixes[i], "v" + i);
    }
    MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals(3, main.serverList.getAdapter().getItemCount());
    for (int i = 0; i < 3; i++) {
      ServerItem item = (ServerItem) main.items.get(i);
      // Row i takes v(2i) into its title and v(2i+1) into its subtitle, each after a token prefix;
      // for example, row 1 gets v2 and v3.
      assertTrue(item.title.matches("-\\d+v" + 2 * i) && item.subtitle.matches("-\\d+v" + (2 * i + 1)));
    }
    // Waits until the list has laid out a row; the first row's text is the title and subtitle on
    // two lines.
    LocalServer.await(() -> main.serverList.getChildCount() > 0);
    ServerItem first = (ServerItem) main.items.get(0);
    assertEquals(first.title + "\n" + first.subtitle, ((TextView) main.serverList.getChildAt(0)).getText().toString());

    main.infoButton.performClick();
    assertEquals(FaqActivity.class.getName(), started(main));
    main.serverSection.performClick();
    assertEquals(SelectServerActivity.class.getName(), started(main));
    // Disconnected: the primary text and the status animation start the connection (VPN already allowed).
    ShadowVpnService.setPrepareResult(null);
    for (View connect : new View[] {main.primaryText, main.statusAnimation}) {
      connect.performClick();
      assertEquals(CheckInternetActivity.class.getName(), started(main));
    }

    main.menuButton.performClick();
    // computeScroll is called on each step because no frames are drawn here; without it the drawer
    // never reaches its open state.
    LocalServer.await(() -> { // each step slides the drawer as a drawn frame would
      main.drawerLayout.computeScroll();
      return main.drawerLayout.isDrawerOpen(GravityCompat.START);
    });
    // performIdentifierAction runs the drawer item's selection as a tap would.
    main.navigationView.getMenu().performIdentifierAction(R.id.nav_faq, 0);
    assertEquals(FaqActivity.class.getName(), started(main));
    main.navigationView.getMenu().performIdentifierAction(R.id.nav_code, 0);
    assertEquals(EnterCodeActivity.class.getName(), started(main));
  }

  @Test
  public void configCheckOfTheSavedIdShowsTheAnswer() throws Exception {
    laterRun();
    // One answer whose nested object sets VIP to true and carries the server name shown in the
    // subtitle.
    MockWebServer server = LocalServer.start("{\"-34990994399547\":\"-35042534007099\",\"-35029649105211\":"
        + "{\"-35064008843579\":true,\"-35094073614651\":\"\",\"-26435419545915\":\"Server 1\"}}");
    AppState.isVip = false;
    // A saved item id makes the screen ask the server about that config. The request path begins
    // with token parts and ends with the package name.
    pref("-26757542093115", "saved_item_id", "7");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    LocalServer.await(() -> AppState.isVip);
    // The subtitle is a token prefix followed by the name from the answer.
    assertEquals("-35145613222203Server 1", main.subtitleText.getText().toString());
    String path = server.takeRequest().getPath();
    assertTrue(path, path.startsWith("/-27723909734715-27775449342267-26860621308219-27809809080635com.jalnevo.vpn"));
    server.shutdown();
  }

  @Test
  public void malformedConfigAnswerOnResumeToastsTheErrorMessage() throws Exception {
    laterRun();
    // An empty JSON object lacks the expected keys, so the screen toasts the error message after
    // exactly one request.
    MockWebServer server = LocalServer.start("{}");
    pref("-28144816529723", "saved_item_id", "7");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    LocalServer.await(() -> ShadowToast.getLatestToast() != null);
    assertEquals(main.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
    assertEquals(1, server.getRequestCount());
    server.shutdown();
  }
}
