/*
 * Implements several unrelated interfaces in one class, with the int mode field choosing what
 * resolveState and get return. parsePromoAd turns promo settings JSON into a checked PromoConfig.
 * The cache-handler methods either do nothing, return null, or report the format as unsupported.
 * resolveState compares local and remote module versions under one of four policies.
 * getMainHandler exposes the shared main-thread Handler.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.Locale;

public final class PromoAdapter implements com.velvovik.adapters.promo.CacheHandler, ModuleVersionPolicy, MainHandlerSource, ValueProvider {
    public static PromoAdapter instance;
    /**
     * Selects behaviour: 10, 11 and 12 pick resolveState policies, 6 and 7 pick get results, and
     * any other value takes the default branches. The no-arg constructor sets 19.
     */
    public int mode;

    public PromoAdapter() {
        this.mode = 19;
    }

    /**
     * Casts info to NetworkInfo, so other AdapterInfo types throw ClassCastException. Non-empty
     * settings must parse to a config with a non-empty alias and htmlText, else PromoException is
     * thrown. A non-empty languages array must contain the device language lowercased; for
     * example, a default locale of fr requires "fr" in the array.
     */
    public static com.velvovik.adapters.promo.PromoConfig parsePromoAd(com.velvovik.mediation.AdapterInfo info) throws Exception {
        com.velvovik.internal.mediation.NetworkInfo settings = (com.velvovik.internal.mediation.NetworkInfo) info;
        com.velvovik.adapters.promo.PromoConfig data;
        // Empty settings fall back to the shared default creative.
        if (settings.getSettings().length() == 0) {
            data = com.velvovik.adapters.promo.PromoConfig.ANY;
        } else {
            Object json = new JsonParser().fromJson(com.velvovik.adapters.promo.PromoConfig.class, settings.getSettings());
            data = (com.velvovik.adapters.promo.PromoConfig) json;
            if (data.alias.length() == 0) {
                throw new com.velvovik.adapters.promo.PromoException("App alias", 1);
            }
            if (data.htmlText == null || data.htmlText.length() == 0) {
                throw new com.velvovik.adapters.promo.PromoException("Title", 1);
            }
            String[] languages = data.languages;
            if (languages != null) {
                if (!(languages.length == 0)) {
                    String language = Locale.getDefault().getLanguage();
                    String language3 = language.toLowerCase(Locale.ENGLISH);
                    if (!KeyResolver.contains(languages, language3)) {
                        throw new Exception(StringUtil.concat("Creative doesn't support ", language3, " language"));
                    }
                }
                // languages is cleared once the check passes, or when the array is empty, so the
                // returned config no longer carries it.
                data.languages = null;
            }
        }
        return data;
    }

    @Override
    public void releaseTarget(com.velvovik.adapters.promo.PromoCache target) {
    }

    @Override
    public File getCacheFile(com.velvovik.adapters.promo.PromoCache target) {
        return null;
    }

    // selection: 1 picks the remote version, -1 the local one, 0 none.
    @Override
    public ModuleSelection resolveState(Context context, String unitId, ModuleVersions provider) {
        switch (this.mode) {
            // Default policy: the remote lookup gets flag true only when no local version exists,
            // and ties favour remote; for example, local 3 and remote 3 give 1, while local 4 and
            // remote 3 give -1.
            default: {
                ModuleSelection result = new ModuleSelection();
                result.localVersion = provider.getLocalVersion(context, unitId);
                if (result.localVersion != 0) {
                    result.remoteVersion = provider.getRemoteVersion(context, unitId, false);
                } else {
                    result.remoteVersion = provider.getRemoteVersion(context, unitId, true);
                }
                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selection = 0;
                    return result;
                } else if (result.remoteVersion >= result.localVersion) {
                    result.selection = 1;
                    return result;
                } else {
                    result.selection = -1;
                    return result;
                }
            }
            // Remote first, with flag true; local is queried only when remote is 0, and this
            // branch leaves selection unassigned if both are 0.
            case 10: {
                ModuleSelection result = new ModuleSelection();
                result.remoteVersion = provider.getRemoteVersion(context, unitId, true);
                if (result.remoteVersion != 0) {
                    result.selection = 1;
                } else {
                    result.localVersion = provider.getLocalVersion(context, unitId);
                    if (result.localVersion != 0) {
                        result.selection = -1;
                    }
                }
                return result;
            }
            // Remote only, without the flag; localVersion is never read here.
            case 11:
                ModuleSelection data = new ModuleSelection();
                data.remoteVersion = provider.getRemoteVersion(context, unitId, false);
                if (data.remoteVersion == 0) {
                    data.selection = 0;
                } else {
                    data.selection = 1;
                }
                return data;
            // Same as the default policy except that ties go local: local 3 and remote 3 give -1.
            case 12:
                ModuleSelection data2 = new ModuleSelection();
                data2.localVersion = provider.getLocalVersion(context, unitId);
                if (data2.localVersion != 0) {
                    data2.remoteVersion = provider.getRemoteVersion(context, unitId, false);
                } else {
                    data2.remoteVersion = provider.getRemoteVersion(context, unitId, true);
                }
                if (data2.localVersion == 0 && data2.remoteVersion == 0) {
                    data2.selection = 0;
                    return data2;
                } else if (data2.localVersion < data2.remoteVersion) {
                    data2.selection = 1;
                    return data2;
                } else {
                    data2.selection = -1;
                    return data2;
                }
        }
    }

    @Override
    public void startLoad(com.velvovik.adapters.promo.PromoCache target, com.velvovik.adapters.promo.DownloadLogger logger) {
        // Fails the target immediately with code -1, so no load starts.
        target.fail("Format not supported", -1);
    }

    @Override
    public Object getResult(com.velvovik.adapters.promo.PromoCache target, com.velvovik.adapters.promo.DownloadLogger logger) {
        return null;
    }

    @Override
    public Object get() {
        // Mode 6 gives a fixed string, mode 7 the StoreConfig default (a null default throws
        // NullPointerException), and any other mode a new ClockSource(0).
        switch (this.mode) {
            case 6:
                return "com.google.android.datatransport.events";
            case 7:
                StoreConfig config = StoreConfig.DEFAULT;
                if (config == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return config;
            default:
                return new ClockSource(0);
        }
    }

    @Override
    public Object getMainHandler() {
        Handler handler = Handlers.main;
        // Handlers.main is passed through NullChecks before it is returned.
        NullChecks.ensureNotNull(handler);
        return handler;
    }

    @Override
    public String getStatus(com.velvovik.adapters.promo.PromoCache target) {
        return "Not supported";
    }

    public PromoAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Maps i to mode 1 when it equals 1 and to 0 otherwise, so neither value selects a numbered
     * policy in resolveState or get.
     */
    public PromoAdapter(int i, int ignored) {
        this(i != 1 ? 0 : 1);
    }

    @Override
    public void deleteCache(com.velvovik.adapters.promo.PromoCache target) {
    }
}
