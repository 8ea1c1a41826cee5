package com.jalnevo.vpn.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.core.AppState;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A MockWebServer answering at AppState.baseUrl, and a bounded wait that runs the main looper. */
public final class LocalServer {

  /** Starts a server that answers the given bodies in turn (a null body answers HTTP 500). */
  public static MockWebServer start(String... bodies) throws Exception {
    MockWebServer server = new MockWebServer();
    for (String body : bodies) {
      // MockWebServer answers queued responses one per request, in the order given here.
      server.enqueue(body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body));
    }
    server.start();
    // AppState.baseUrl is static, so every later request of the app goes to this server until the
    // next start.
    AppState.baseUrl = server.url("/").toString();
    return server;
  }

  /** Runs the main looper (its clock 50 ms a step) until done holds, for at most about 30 s. */
  public static void await(BooleanSupplier done) {
    for (int i = 0; !done.getAsBoolean(); i++) {
      // 600 steps of 50 ms is the 30 s bound; failing here stops a test that would otherwise hang.
      assertTrue("timed out", i < 600);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      // A real pause as well, so background threads such as network calls can finish before the
      // next check.
      LockSupport.parkNanos(50_000_000L);
    }
  }
}
