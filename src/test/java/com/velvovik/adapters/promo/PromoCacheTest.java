/*
 * Tests the promo download cache in psvtargetadcache under the app cache dir. Each cached file has
 * a ".casMeta" side file, read and written as a map through ModeProvider, that holds response
 * headers and a Complete flag. The tests cover resuming a partial file with a Range request,
 * restarting when the served range does not continue the file, failing loads on a 404 or an
 * unknown encoding, and pruning completed files once more than two are ready.
 */
package com.velvovik.adapters.promo;

import static com.velvovik.adapters.promo.PromoTestSupport.*;
import static org.junit.Assert.*;

import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.mediation.MediationCache;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import app.core.AdType;
import app.core.ModeProvider;
import app.core.TaskRunnable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoCacheTest {
    final MockWebServer server = new MockWebServer();
    /**
     * The same directory the loader writes to; tests place partial or completed files here before
     * loading.
     */
    final File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "psvtargetadcache");

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Loads an interstitial whose only creative is the promo image at /alias. */
    private MediationCache load(String alias) throws Exception {
        // The alias is used as the package name and as the image path, so each call requests
        // /alias and writes alias.texture.
        NetworkInfo info = unit(campaign(alias).put("packageName", alias).put("imageUrl", server.url("/" + alias)));
        MediationCache agent = network().initInterstitial(info);
        agent.load(null, 0, info);
        agent.onScheduled();
        // Returns as soon as the state has left 2, whatever the outcome; callers assert 3 or 33
        // themselves.
        await(() -> agent.state != 2);
        return agent;
    }

    /** A partial file with its side file, as an interrupted download leaves them. */
    private File partial(String alias, byte[] head) throws Exception {
        dir.mkdirs();
        File file = new File(dir, alias + ".texture");
        Files.write(file.toPath(), head);
        HashMap<String, String> meta = new HashMap<>();
        // The Accept-Ranges and ETag entries allow the resume; the resumed request's If-Range
        // header carries this ETag, as asserted below.
        meta.put("Accept-Ranges", "bytes");
        meta.put("ETag", "\"v1\"");
        ModeProvider.writeMap(new File(file.getPath() + ".casMeta"), meta);
        return file;
    }

    @Test
    public void partialDownloadResumesWithRange() throws Exception {
        byte[] full = png();
        // With cut 40 and a PNG of n bytes, the server answers 206 with "bytes 40-(n-1)/n" and the
        // last n-40 bytes, so the joined file must equal the whole PNG.
        int cut = 40;
        File file = partial("com.promo.resume", Arrays.copyOf(full, cut));
        server.enqueue(new MockResponse().setResponseCode(206)
                .setHeader("Content-Range", "bytes " + cut + "-" + (full.length - 1) + "/" + full.length)
                .setBody(new Buffer().write(full, cut, full.length - cut)));
        assertEquals(3, load("com.promo.resume").state);
        RecordedRequest request = server.takeRequest();
        assertEquals("bytes=" + cut + "-", request.getHeader("Range"));
        assertEquals("\"v1\"", request.getHeader("If-Range"));
        assertArrayEquals(full, Files.readAllBytes(file.toPath()));
        // Once the whole file is on disk, its side file has Complete set to "1".
        assertEquals("1", ModeProvider.readMap(new File(file.getPath() + ".casMeta")).get("Complete"));

        // A range that does not continue the file starts the download again from the first byte.
        file = partial("com.promo.moved", Arrays.copyOf(full, cut));
        // This 206 covers bytes 0-9 although the file already holds 40, so the loader discards it;
        // the second queued response, a plain 200 with the full PNG, is then fetched with no Range
        // header.
        server.enqueue(new MockResponse().setResponseCode(206).setHeader("Content-Range", "bytes 0-9/" + full.length)
                .setBody(new Buffer().write(full, 0, 10)));
        server.enqueue(new MockResponse().setBody(new Buffer().write(full)));
        assertEquals(3, load("com.promo.moved").state);
        // Discards the first, ranged request so that the next takeRequest returns the retry.
        server.takeRequest();
        assertNull(server.takeRequest().getHeader("Range"));
        assertArrayEquals(full, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void failedOrUnsupportedDownloadFailsTheLoad() throws Exception {
        // A 404 ends the load in state 33 with the message "Promo Not Found content".
        server.enqueue(new MockResponse().setResponseCode(404));
        MediationCache missing = load("com.promo.missing");
        assertEquals(33, missing.state);
        assertEquals("Promo Not Found content", missing.message);

        // A body with Content-Encoding br fails the same way, and no texture file is left on disk.
        server.enqueue(new MockResponse().setHeader("Content-Encoding", "br").setBody("data"));
        MediationCache encoded = load("com.promo.br");
        assertEquals(33, encoded.state);
        assertEquals("Promo Unknown Content Encoding: br", encoded.message);
        assertFalse(new File(dir, "com.promo.br.texture").exists());
    }

    @Test
    public void readyFilesBeyondTwoArePrunedAfterAShow() throws Exception {
        // Called only for its setup: it resets the SDK statics and clears the registered
        // campaigns.
        network();
        dir.mkdirs();
        HashMap<String, String> complete = new HashMap<>();
        complete.put("Complete", "1");
        PromoCampaign[] kits = new PromoCampaign[3];
        // Each of the three campaigns gets a completed one-byte mp4 with a Complete side file, so
        // its item 4 is ready without any download.
        for (int i = 0; i < 3; i++) {
            File video = new File(dir, "com.old" + i + ".mp4");
            Files.write(video.toPath(), new byte[]{1});
            ModeProvider.writeMap(new File(video.getPath() + ".casMeta"), complete);
            // flags 0: no impressions left
            PromoUtils.manager.registerApp(new PromoConfig("com.old" + i, "", 0), AdType.Interstitial);
            kits[i] = registered("com.old" + i);
            assertTrue(kits[i].getOrCreateItem(4).isReady());
        }
        PromoCacheListener watcher = new PromoCacheListener() {
            public void log(String message) {}
            public void logError(String message) {}
            public void onCacheStateChanged(PromoCache cache, String error) {}
        };
        // While a listener observes item 4 of kits[0], running task 2 on kits[2] leaves that item
        // ready.
        kits[0].findItem(4).load(watcher);
        new TaskRunnable(kits[2], 2).run();
        assertTrue(kits[0].findItem(4).isReady());

        // Once the observer is removed, the same task deletes com.old0.mp4 and keeps kits 1 and 2
        // ready, so two ready files remain.
        kits[0].removeObserver(watcher);
        new TaskRunnable(kits[2], 2).run();
        assertFalse(new File(dir, "com.old0.mp4").exists());
        assertFalse(kits[0].findItem(4).isReady());
        assertTrue(kits[1].findItem(4).isReady());
        assertTrue(kits[2].findItem(4).isReady());
    }
}
