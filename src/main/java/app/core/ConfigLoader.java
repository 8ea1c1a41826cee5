/*
 * Reads and writes mediation configuration JSON: a cache file per key in the cache directory, and
 * a raw resource per key bundled with the app. Both loaders parse through readText and JsonParser,
 * and loadCached also marks whether the file is still fresh. Every read or write failure is logged
 * and turned into a null result or a silent return instead of an exception.
 */
package app.core;

import android.content.Context;

import com.velvovik.internal.MediationConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Configuration storage: the cached copy of the last remote configuration, and the default one
 * the app ships as res/raw/cas_settings&lt;key&gt;.json.
 */
public final class ConfigLoader {

    /** A cached configuration younger than this is used without a request. */
    public static final long CACHE_TTL = 6 * 3600 * 1000L;

    /**
     * The key sits between prefix and suffix, so key "_x" names cas_settings_x.json.
     */
    public static File cacheFile(Context context, String key) {
        return new File(context.getCacheDir(), "cas_settings" + key + ".json");
    }

    public static MediationConfig loadCached(Context context, String key) {
        File file = cacheFile(context, key);
        if (!file.exists()) return null;
        try (InputStream input = new java.io.FileInputStream(file)) {
            MediationConfig config = parse(input);
            // Freshness comes from the file's modification time: a file written 7 hours ago is
            // past the 6-hour CACHE_TTL, so cacheValid is false, yet the parsed config is still
            // returned.
            config.cacheValid = System.currentTimeMillis() - file.lastModified() < CACHE_TTL;
            return config;
        } catch (Throwable e) {
            Logger.error(e, "Read cached configuration: ");
            return null;
        }
    }

    public static MediationConfig loadDefault(Context context, String key) {
        // getIdentifier returns 0 when no raw resource has that name, so a missing default gives
        // null instead of an exception.
        int id = context.getResources().getIdentifier("cas_settings" + key, "raw", context.getPackageName());
        if (id == 0) return null;
        try (InputStream input = context.getResources().openRawResource(id)) {
            return parse(input);
        } catch (Throwable e) {
            Logger.error(e, "Read default configuration: ");
            return null;
        }
    }

    /**
     * Overwrites the cache file, which also refreshes its modification time and so restarts the
     * window that loadCached checks.
     */
    public static void save(Context context, String key, String json) {
        try (FileOutputStream output = new FileOutputStream(cacheFile(context, key))) {
            output.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            Logger.error(e, "Save configuration: ");
        }
    }

    public static MediationConfig parse(InputStream input) throws Exception {
        return (MediationConfig) new JsonParser().parse(MediationConfig.class, readText(input));
    }

    public static String readText(InputStream input) throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop ends when read reports -1 at end of stream; bytes are decoded only once all are
        // gathered, so a UTF-8 character split across two buffers still decodes whole.
        int read;
        while ((read = input.read(buffer)) > 0) bytes.write(buffer, 0, read);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
