/*
 * Runs as a background task that fetches the manager's mediation configuration over HTTP and
 * returns the result through applyRemoteConfig. On success the raw JSON is parsed into a
 * MediationConfig and saved under a key derived from the manager, and the parsed config is then
 * applied with no error. A failure at any step, including parsing or saving, applies the fallback
 * configuration with a connection error text instead.
 */
package com.velvovik.internal;

import android.content.Context;

import com.velvovik.internal.impl.InitializationImpl;
import com.velvovik.internal.services.SdkConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import app.core.ConfigLoader;
import app.core.JsonParser;
import app.core.StringDecoder;

/** Requests the manager's configuration from SdkConfig.configHost, caches it and applies it. */
public final class ConfigRequest implements Runnable {

    public final Context context;
    public final InitializationImpl manager;
    public final MediationConfig fallback;

    public ConfigRequest(Context context, InitializationImpl manager, MediationConfig fallback) {
        this.context = context;
        this.manager = manager;
        this.fallback = fallback;
    }

    public final URL buildUrl() throws Exception {
        // The app id is URL-encoded, while enabledPlacements is appended as is.
        return new URL(SdkConfig.configHost + "/v1/config?id=" + URLEncoder.encode(manager.getAppId(), "UTF-8")
                + "&formats=" + manager.enabledPlacements + "&sdk=3.5.2&os=android");
    }

    @Override
    public final void run() {
        MediationConfig config;
        try {
            HttpURLConnection connection = (HttpURLConnection) buildUrl().openConnection();
            // The same load timeout bounds both connecting and reading.
            connection.setConnectTimeout(SdkConfig.loadTimeout);
            connection.setReadTimeout(SdkConfig.loadTimeout);
            String json;
            try (InputStream input = connection.getInputStream()) {
                // Any status other than 200 becomes an exception, so it takes the fallback path.
                if (connection.getResponseCode() != 200) throw new java.io.IOException("HTTP " + connection.getResponseCode());
                json = ConfigLoader.readText(input);
            } finally {
                // disconnect runs after the stream closes, whether reading succeeded or not.
                connection.disconnect();
            }
            config = (MediationConfig) new JsonParser().parse(MediationConfig.class, json);
            ConfigLoader.save(context, StringDecoder.describeKey(manager), json);
        } catch (Throwable e) {
            if (SdkConfig.debugMode) app.core.Logger.error(e, "Initialization: remote configuration failed: ");
            manager.applyRemoteConfig(fallback, "Connection failed");
            return;
        }
        if (SdkConfig.debugMode) android.util.Log.println(android.util.Log.DEBUG, "CAS.AI", "Initialization: remote configuration received");
        manager.applyRemoteConfig(config, null);
    }
}
