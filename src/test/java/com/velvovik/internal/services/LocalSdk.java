package com.velvovik.internal.services;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import com.jalnevo.vpn.MainApplication;
import com.velvovik.internal.content.AdShowController;
import com.velvovik.internal.impl.InitializationImpl;
import com.velvovik.sdk.base.AdExecutors;
import java.io.File;
import java.io.IOException;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The SDK's hosts on a local server, and the app's start-up with a manager taking a served config. */
public final class LocalSdk {
  /** Body of the remote configuration; null answers 404. */
  public static volatile String config;
  private static MockWebServer server;

  /** From @BeforeClass, which Robolectric runs before it creates the application. */
  public static void serve() throws IOException {
    // One server per process, reused by every test class that calls serve.
    if (server == null) {
      server = new MockWebServer();
      server.setDispatcher(new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
          String body = config;
          // Only paths under /v1/config get the body; every other path, /ip included, gets 404.
          return request.getPath().startsWith("/v1/config") && body != null
              ? new MockResponse().setBody(body) : new MockResponse().setResponseCode(404);
        }
      });
      server.start();
    }
    SdkConfig.configHost = "http://" + server.getHostName() + ":" + server.getPort();
    SdkConfig.ipLookupUrl = SdkConfig.configHost + "/ip";
    // Clears a body left by an earlier class, so the config server answers 404 until start sets
    // one.
    config = null;
  }

  /** MainApplication.onCreate once more, with a new manager for the app's id that takes the config. */
  public static InitializationImpl start(String json) {
    config = json;
    // Without this, onCreate would return the manager already kept for the app's id instead of
    // building one that takes the new config.
    SdkConfig.instances.clear();
    // as in a new process: no show on screen, and the served config sets the analytics flags
    AdShowController.current = null;
    SdkConfig.analytics.flags = 4;
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    // Deletes a config cached by an earlier start so that it cannot override the served one.
    for (File cached : app.getCacheDir().listFiles()) cached.delete();
    app.onCreate();
    idle();
    // Replaces the capabilities with ones that include INTERNET; online(false) gives a set without
    // it, which the monitor sees as offline.
    online(true);
    return (InitializationImpl) MainApplication.adManager;
  }

  /** The SDK's network monitor sees an internet connection, or none. */
  public static void online(boolean connected) {
    ConnectivityManager manager = SdkConfig.network.getConnectivityManager();
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
  }

  /** Runs what the SDK's background thread and the main thread have due. */
  public static void idle() {
    // Work on one thread posts work to the other, so the loopers are drained in turns; a chain
    // longer than twelve hops would stay queued.
    for (int i = 0; i < 12; i++) {
      shadowOf(AdExecutors.backgroundHandler.getLooper()).idle();
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
