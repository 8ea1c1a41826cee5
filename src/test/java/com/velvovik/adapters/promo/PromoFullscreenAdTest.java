/*
 * Loads a promo interstitial from a local server, presents it through AdShowController, and drives
 * the resulting InterstitialAdActivity. show reads the intent that the host activity started and
 * builds the ad activity from it, so both tests run against a real launch. The agent, campaign and
 * tracker are kept in fields for the later assertions.
 */
package com.velvovik.adapters.promo;

import static com.velvovik.adapters.promo.PromoTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnevo.vpn.R;
import com.velvovik.adapters.promo.views.InterstitialAdActivity;
import com.velvovik.internal.MediationConfig;
import com.velvovik.internal.content.AdShowController;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.mediation.MediationCache;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.core.AdCallback;
import app.core.AdType;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoFullscreenAdTest {
    final MockWebServer server = new MockWebServer();
    MediationCache agent;
    PromoCampaign campaign;
    AdShowController tracker;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Loads the campaign (its promo image comes from the local server) and shows it as the SDK does. */
    private InterstitialAdActivity show() throws Exception {
        // One PNG is queued for the image URL and one for the icon URL.
        server.enqueue(new MockResponse().setBody(new Buffer().write(png())));
        server.enqueue(new MockResponse().setBody(new Buffer().write(png())));
        NetworkInfo info = unit(campaign("com.promo.game").put("packageName", "com.promo.game")
                .put("imageUrl", server.url("/promo.png")).put("iconUrl", server.url("/icon.png")));
        agent = network().initInterstitial(info);
        agent.load(null, 0, info);
        agent.onScheduled();
        await(() -> agent.state != 2);
        assertEquals(agent.message, 3, agent.state);
        campaign = registered("com.promo.game");
        // The campaign's item 2 must be ready, and the texture file must hold exactly the bytes
        // the server sent.
        assertTrue(campaign.findItem(2).isReady());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "psvtargetadcache/com.promo.game.texture");
        assertArrayEquals(png(), Files.readAllBytes(image.toPath()));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The tracker wraps an interstitial request that has an empty floor list; presentAgent
        // posts work to the main looper, so the looper is idled before the started intent is read.
        tracker = new AdShowController(new MediationRequest(AdType.Interstitial, new MediationConfig(), new float[0], null),
                new AdCallback(null, 2));
        tracker.presentAgent(agent, host);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup().get();
    }

    @Test
    public void interstitialShowsAndClosesWithItsCallbacks() throws Exception {
        InterstitialAdActivity ad = show();
        // Waits until bit 2 of the tracker's adFlags is set during the show.
        await(() -> (tracker.adFlags & 2) != 0);
        ImageView icon = ad.findViewById(R.id.promo_image);
        await(() -> icon.getDrawable() != null);
        // The close button starts hidden and becomes visible only after the main looper has
        // advanced five seconds.
        assertEquals(View.GONE, ad.closeButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, ad.closeButton.getVisibility());

        ad.closeButton.performClick();
        // Closing clears AdShowController.current, finishes the activity and removes every cache
        // observer of the campaign.
        await(() -> AdShowController.current == null);
        assertTrue(ad.isFinishing());
        for (Object item : campaign.items) assertNull(((PromoCache) item).observers.head);
    }

    @Test
    public void clickOpensTheStore() throws Exception {
        InterstitialAdActivity ad = show();
        // The first child of the content root's first child is the view that takes the ad click.
        ViewGroup root = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        Intent store = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link carries the package id and a URL-encoded referrer whose campaign
        // parameter is the host app's package name.
        assertEquals("market://details?id=com.promo.game&referrer=utm_source%3DPSVTargetAd%26utm_medium%3Dpsv_promo_I_~0"
                + "%26utm_campaign%3D" + ad.getPackageName(), store.getDataString());
    }
}
