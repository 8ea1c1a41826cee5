/*
 * Checks how the promo adapter turns unit settings into registered campaigns. It covers one
 * PromoCampaign per alias, item states for each ad type, a catch-all unit with empty settings, and
 * rejection of settings without a title or a supported language. It also checks that an app
 * already installed is skipped without any download.
 */
package com.velvovik.adapters.promo;

import static com.velvovik.adapters.promo.PromoTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.MediationCache;

import java.util.ArrayList;

import app.core.AdContext;
import app.core.AdType;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromoMediationAdapterTest {

    @Test
    public void settingsRegisterOneCampaignPerApp() throws Exception {
        MediationAdapter network = network();
        JSONObject settings = campaign("com.promo.app").put("imageUrl", "http://localhost/i.png")
                .put("languages", new JSONArray().put("de").put("en"));
        PromoFullscreenAd inter = (PromoFullscreenAd) network.initInterstitial(unit(settings));
        assertEquals("http://localhost/i.png", inter.kit.imageUrl);
        // With en among the languages, the language check passes and the kit stores no language
        // list.
        assertNull(inter.kit.languages);
        // A second unit for the same alias, with flags 5, reuses the campaign, as the size check
        // of 1 below shows.
        network.initBanner(unit(settings.put("flags", 5)), new AdContext(320, 50));

        assertEquals(1, ((ArrayList<?>) PromoUtils.manager.apps).size());
        PromoCampaign campaign = registered("com.promo.app");
        // Item states for each ad type are 2 for interstitial and 4 for banner; rewarded, which no
        // unit asked for, stays at Short.MIN_VALUE.
        assertEquals(2, campaign.itemStates[AdType.Interstitial.ordinal()]);
        assertEquals(4, campaign.itemStates[AdType.Banner.ordinal()]);
        assertEquals(Short.MIN_VALUE, campaign.itemStates[AdType.Rewarded.ordinal()]);

        // Empty settings take any campaign, ranked below priced ones.
        MediationCache any = network.initRewarded(new NetworkInfo("PSVTarget", "any", 4));
        assertEquals("any", ((PromoFullscreenAd) any).kit.alias);
        assertEquals(-0.1, any.price, 0);
        assertEquals(1, ((ArrayList<?>) PromoUtils.manager.apps).size());
    }

    @Test
    public void settingsWithoutTitleOrLanguageFailTheAgent() throws Exception {
        MediationAdapter network = network();
        JSONObject untitled = campaign("com.promo.app").put("htmlText", "");
        JSONObject foreign = campaign("com.promo.app").put("languages", new JSONArray().put("zz"));
        // Each settings object must throw IllegalArgumentException with one of the two messages:
        // empty htmlText gives no title, and languages ["zz"] give no support for en.
        for (JSONObject settings : new JSONObject[]{untitled, foreign}) {
            try {
                network.initInterstitial(unit(settings));
                fail();
            } catch (IllegalArgumentException expected) {
                assertTrue(expected.getMessage(), expected.getMessage().matches("ID not found with key Title|Creative doesn't support en language"));
            }
        }
        // Rejected settings leave nothing registered.
        assertTrue(((ArrayList<?>) PromoUtils.manager.apps).isEmpty());
    }

    @Test
    public void installedAppIsSkipped() throws Exception {
        // The server only supplies the image URL and counts requests; that count must stay 0.
        MockWebServer server = new MockWebServer();
        MediationAdapter network = network();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.promo.installed";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        NetworkInfo info = unit(campaign("com.promo.installed").put("packageName", "p").put("imageUrl", server.url("/i.png")));
        MediationCache agent = network.initInterstitial(info);
        // The installed check follows the alias, not the packageName "p" given in the settings.
        assertTrue(registered("com.promo.installed").isInstalled());

        agent.load(null, 0, info);
        agent.onScheduled();
        // The load ends at once in state 40 without contacting the server.
        assertEquals(40, agent.state);
        assertEquals(0, server.getRequestCount());
        server.shutdown();
    }
}
