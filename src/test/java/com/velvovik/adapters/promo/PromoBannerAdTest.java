/*
 * Loads a promo banner whose icon and image are served by a local mock server. It checks the
 * rendered icon, image and text, and then checks that destroying the banner detaches its loader
 * from every cache of the campaign.
 */
package com.velvovik.adapters.promo;

import static com.velvovik.adapters.promo.PromoTestSupport.*;
import static org.junit.Assert.*;

import com.velvovik.adapters.promo.views.PromoBannerView;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.mediation.BaseAdapter;

import app.core.AdContext;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoBannerAdTest {
    final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void bannerFillsWithIconImageAndText() throws Exception {
        // The two queued PNG responses are handed out in request order; the path assertions below
        // show that the icon is fetched before the image.
        server.enqueue(new MockResponse().setBody(new Buffer().write(png())));
        server.enqueue(new MockResponse().setBody(new Buffer().write(png())));
        NetworkInfo info = unit(campaign("com.promo.banner")
                .put("iconUrl", server.url("/icon.png")).put("imageUrl", server.url("/promo.png")));
        BaseAdapter agent = (BaseAdapter) network().initBanner(info, new AdContext(320, 50));
        // load followed by onScheduled starts the downloads; await pumps the main looper until the
        // state leaves 2, and the agent's message is printed if the state is not 3.
        agent.load(null, 0, info);
        agent.onScheduled();
        await(() -> agent.state != 2);
        assertEquals(agent.message, 3, agent.state);
        assertEquals("/icon.png", server.takeRequest().getPath());
        assertEquals("/promo.png", server.takeRequest().getPath());

        PromoBannerView view = (PromoBannerView) agent.getView();
        assertNotNull(view.icon.getDrawable());
        assertNotNull(view.image.getDrawable());
        // The text is the campaign's htmlText "<b>Play</b>" with its markup dropped.
        assertEquals("Play", view.text.getText().toString());

        // destroying the banner stops its loader observing the campaign's caches
        PromoCampaign app = ((PromoBannerAd) agent).loader.currentApp;
        // Item 2 has an observer while the banner lives; after destroy, the loop checks every item
        // of the campaign, not only that one.
        assertNotNull(app.findItem(2).observers.head);
        agent.destroy();
        for (Object item : app.items) assertNull(((PromoCache) item).observers.head);
    }
}
