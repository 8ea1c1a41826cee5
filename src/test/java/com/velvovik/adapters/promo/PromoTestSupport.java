/*
 * Shared helpers for the promo tests. network resets the SDK statics, fakes a connected Wi-Fi
 * device and creates the adapter by name; unit and campaign build waterfall units from JSON.
 * registered finds a campaign by alias, await pumps the main looper until a condition holds, and
 * png builds a small image to serve. Each test calls network before registering campaigns, because
 * network clears them.
 */
package com.velvovik.adapters.promo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.velvovik.adapters.promo.views.PromoViewHandler;
import com.velvovik.internal.content.AdShowController;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.MediationAdapter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.core.JsonParser;
import app.core.NetworkHelper;
import core.MediationRegistry;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The promo network as the SDK creates it ("PSVTarget"), on a connected device with no campaigns yet. */
final class PromoTestSupport {
    /**
     * The context service and network helper are replaced on every call, so each test starts from
     * the same static SDK state.
     */
    static MediationAdapter network() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkConfig.contextService = new ContextService(app, null);
        SdkConfig.network = new NetworkHelper(app);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // A capability set with internet over Wi-Fi is assigned to the active network, so the
        // adapter sees the device as connected.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        ((ArrayList<?>) PromoUtils.manager.apps).clear();
        PromoViewHandler.activeHandler = null;
        AdShowController.current = null;
        MediationAdapter network = MediationRegistry.createAdapter("PSVTarget");
        network.initMain();
        return network;
    }

    /** A waterfall unit of the promo network whose settings are the given campaign. */
    static NetworkInfo unit(JSONObject campaign) throws Exception {
        // The settings field is the campaign JSON as a string, the same nested form the remote
        // configuration units use.
        String json = new JSONObject().put("net", "PSVTarget").put("label", "promo").put("settings", campaign.toString()).toString();
        return (NetworkInfo) new JsonParser().parse(NetworkInfo.class, json);
    }

    static JSONObject campaign(String alias) throws Exception {
        // The defaults are an empty suffix, htmlText "<b>Play</b>" and flags 3; tests add or
        // override fields with put.
        return new JSONObject().put("alias", alias).put("suffix", "").put("htmlText", "<b>Play</b>").put("flags", 3);
    }

    /**
     * Returns null when no registered campaign has the alias.
     */
    static PromoCampaign registered(String alias) {
        for (Object app : (ArrayList<?>) PromoUtils.manager.apps) {
            if (((PromoCampaign) app).alias.equals(alias)) return (PromoCampaign) app;
        }
        return null;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 3000 rounds of idling the main looper and sleeping 10 ms, about 30 seconds in all,
        // before failing if the condition is still false.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8x8 ARGB bitmap compressed as PNG; tests compare the bytes of a later call with the
        // cached files, so each call must give the same bytes.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
