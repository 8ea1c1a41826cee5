/*
 * Keeps the registry of cross-promotion campaigns and picks one for a load, either by alias and
 * suffix or by rotating through eligible campaigns with separate cursors for banners and other
 * types. registerApp adds or updates campaigns and seeds their per-type state, giving none to apps
 * found installed. saveCacheMeta serializes a snapshot of the list to the cache directory. The
 * other constructors reuse the same fields: apps may hold a Context, a String or a 256-byte table,
 * and getPushRegistrationType caches its answer in lastBannerIndex. The list methods assume the
 * no-argument constructor.
 */
package com.velvovik.adapters.promo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.velvovik.adapters.promo.views.CrossPromo;
import com.velvovik.internal.services.ContextService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.AdType;
import app.core.ContextHolder;
import app.core.FutureUtils;
import app.core.Preconditions;
import app.core.StringUtils;
import app.core.VersionUtils;

public final class PromoCacheManager {

    public Object apps;
    /**
     * Index of the last campaign picked for non-banner types. The initial -1 makes the first
     * search start at 0.
     */
    public int lastIndex;
    public int lastBannerIndex;

    public PromoCacheManager() {
        apps = new ArrayList<>();
        lastIndex = -1;
        lastBannerIndex = -1;
    }

    /**
     * An empty alias gives code 6, and "any" hands off to getNextReadyApp in ready-only mode.
     * Otherwise the first campaign matching both suffix and alias decides the result. No match
     * gives code 6.
     */
    public PromoResult findApp(PromoConfig kit, final AdType type, final int creativeFlags, DownloadLogger logger) {
        Preconditions.checkParameter(kit, "kit");
        Preconditions.checkParameter(type, "type");
        Preconditions.checkParameter(logger, "logger");

        String alias = kit.alias;
        if (alias.length() == 0) return new PromoResult(null, 6, "Empty alias");

        if (Preconditions.areEqual(alias, "any")) {
            logger.log("Find next valid app");
            return getNextReadyApp(type, creativeFlags, logger, true);
        }

        String suffix = kit.suffix;
        logger.log("Find valid cache app " + alias + suffix);
        Iterator appIterator = ((ArrayList) this.apps).iterator();
        while (appIterator.hasNext()) {
            Object next = appIterator.next();
            PromoCampaign app = (PromoCampaign) next;
            if (Preconditions.areEqual(app.suffix, suffix) && Preconditions.areEqual(app.alias, alias)) {
                // States are shorts, and the unset marker (short) 0x8000 is -32768, so it also
                // counts as negative here and gives code 8.
                if (app.itemStates[type.ordinal()] < 0) {
                    return new PromoResult(null, 8, "");
                }
                return app.checkRequirements(creativeFlags, false);
            }
        }

        return new PromoResult(null, 6, "Not initialized app");
    }

    /**
     * Eligible campaigns have at most 3 retries, a set state for this type, and a non-null app
     * from checkRequirements. The first eligible one at or after beginStart wins; otherwise the
     * earliest eligible one before it is used. Example: 4 campaigns, lastIndex 2 and eligible
     * indices 0 and 1 give beginStart 3. Nothing matches from 3, so index 0 is chosen and stored.
     */
    public PromoResult getNextReadyApp(AdType type, int creativeFlags, DownloadLogger logger, boolean withOutCapErrors) {
        if (((ArrayList) this.apps).isEmpty()) return new PromoResult(null, 3, "Cache is empty");

        // Example: a cursor of -1 with 3 campaigns gives (−1+1)%3 = 0, and a cursor of 2 wraps to
        // 0 as well.
        int beginStart = (((type == AdType.Banner ? this.lastBannerIndex : this.lastIndex) + 1) % ((ArrayList) this.apps).size());
        logger.log(StringUtils.builder("GetNextReadyApp: beginIndex ", beginStart, ", type ").append(type.name())
                .append(", readyOnly ").append(withOutCapErrors).toString());
        PromoCampaign selectedApp = null;
        PromoResult result = null;
        short offerStateMask = (short) 0x8000;

        int index = -1;
        int matchIndex = 0;
        for (PromoCampaign app : (ArrayList<PromoCampaign>) this.apps) {
            index = index + 1;
            if (app.retries <= 3 && app.itemStates[type.ordinal()] != offerStateMask) {
                result = app.checkRequirements(creativeFlags, withOutCapErrors);
                PromoCampaign checkApp = (PromoCampaign) result.app;
                if (checkApp != null) {
                    if (index >= beginStart) {
                        matchIndex = index;
                        selectedApp = app;
                        break;
                    }
                    if (selectedApp == null) {
                        matchIndex = index;
                        selectedApp = app;
                    }
                }
            }
        }

        if (selectedApp != null) {
            logger.log(StringUtils.builder("GetNextReadyApp: selected index ", matchIndex, " is ")
                    .append(selectedApp.alias + selectedApp.suffix).toString());

            if (type == AdType.Banner) {
                this.lastBannerIndex = matchIndex;
            } else {
                this.lastIndex = matchIndex;
            }
            return new PromoResult(selectedApp, 1, "");
        } else if (withOutCapErrors) {
            return getNextReadyApp(type, creativeFlags, logger, false);
        } else if (result != null) {
            return result;
        } else {
            return new PromoResult(null, 7, "Nothing to show");
        }
    }

    /**
     * Ignores empty and "any" aliases. An existing campaign with the same suffix and alias is
     * updated through copyFrom. A new one is appended first; if its alias is found as an installed
     * package, it is marked installed and gets no per-type state.
     */
    public void registerApp(PromoConfig newApp, AdType type) {
        String alias = newApp.alias;
        if (alias.length() == 0 || Preconditions.areEqual(alias, "any")) {
            return;
        }

        Iterator appIterator = ((ArrayList) this.apps).iterator();
        PromoCampaign promo;
        while (true) {
            if (appIterator.hasNext()) {
                Object next = appIterator.next();
                PromoCampaign app = (PromoCampaign) next;
                boolean areEqual = true;
                if (!Preconditions.areEqual(app.suffix, newApp.suffix) || !Preconditions.areEqual(app.alias, alias)) {
                    areEqual = false;
                }
                if (!areEqual) continue;
                promo = (PromoCampaign) next;
            } else promo = null;
            break;
        }

        if (promo == null) {
            promo = new PromoCampaign(newApp);
            ((ArrayList) this.apps).add(promo);

            // Without a context nothing is probed. Any error while probing is swallowed, and the
            // campaign is then treated as not installed.
            boolean installed = false;
            try {
                PackageManager manager = null;
                if (PromoUtils.mediator != null) {
                    Context context = ((ContextService) PromoUtils.mediator).application;
                    if (context != null) {
                        manager = context.getPackageManager();
                    }
                }
                if (manager != null) {
                    // A campaign whose app is already installed is marked installed and gets no
                    // per-type state. A missing or hidden package throws here, and the intent query
                    // below is tried instead.
                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = manager.getPackageInfo(alias, 0);
                    } catch (PackageManager.NameNotFoundException notFound) {
                    }
                    if (packageInfo != null) {
                        installed = true;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent intent = new Intent("com.cleversolutions.ads.CrossPromo");

                        intent.addCategory(Intent.CATEGORY_INFO);
                        ComponentName componentName = new ComponentName(alias, CrossPromo.class.getName());
                        intent.setComponent(componentName);
                        List<ResolveInfo> resolved = manager.queryIntentActivities(intent, 0);
                        Preconditions.checkExpression(resolved, "manager.queryIntentActivities(intent, 0)");

                        for (ResolveInfo resolveInfo : resolved) {
                            ActivityInfo activity = resolveInfo.activityInfo;
                            String packageName = null;
                            if (activity != null) {
                                packageName = activity.packageName;
                            }
                            if (Preconditions.areEqual(packageName, alias)) {
                                installed = true;
                                break;
                            }
                        }
                    }
                }
            } catch (Throwable error) {
            }

            if (installed) {
                promo.markInstalled();
                return;
            }
        } else {
            promo.copyFrom(newApp);
        }

        // The state written is flags minus one, and only while the type's slot still holds the
        // unset marker, so the first registration for a type wins. Example: flags 1 stores 0, and
        // a later flags 3 leaves it at 0.
        int state = newApp.flags - 1;
        int typeIndex = type.ordinal();
        short currentState = promo.itemStates[typeIndex];
        short newState = (short) state;
        if (currentState == (short) 0x8000) {
            promo.itemStates[typeIndex] = newState;
        }
    }

    /**
     * Expects the Context constructor, where apps holds the Context and lastBannerIndex 0 means
     * undetermined; a nonzero value is returned as cached. If Google Play services lack the C2DM
     * send permission (-1 is PackageManager.PERMISSION_DENIED), the answer is 0 and is not cached.
     * When VersionUtils.isModern() is true the result is always 2. Otherwise it is 1 if a
     * registration service resolves, else 2 if a token receiver resolves, else 1.
     */
    public final synchronized int getPushRegistrationType() {
        int provider = this.lastBannerIndex;
        if (provider != 0) {
            return provider;
        }

        Context context = (Context) this.apps;
        PackageManager manager = context.getPackageManager();

        // Check is gms supported
        if (ContextHolder.of(context).context.getPackageManager()
                .checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms")
                == -1) {
            return 0;
        }

        if (!VersionUtils.isModern()) {
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
            intent.setPackage("com.google.android.gms");
            List<ResolveInfo> gcm = manager.queryIntentServices(intent, 0);
            if (gcm != null && gcm.size() > 0) {
                this.lastBannerIndex = 1;
                return 1;
            }
        }

        Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
        intent.setPackage("com.google.android.gms");
        List<ResolveInfo> fcm = manager.queryBroadcastReceivers(intent, 0);
        if (fcm == null || fcm.size() <= 0) {
            if (VersionUtils.isModern()) {
                this.lastBannerIndex = 2;
                return 2;
            }

            this.lastBannerIndex = 1;
            return 1;
        }

        this.lastBannerIndex = 2;
        return 2;
    }

    /**
     * Writes a shallow copy of the campaign list with Java serialization to TargetAdCacheMeta in
     * the app cache directory, overwriting any earlier file. Every error is swallowed, including a
     * missing context, which fails checkNotNull.
     */
    public final void saveCacheMeta() {
        try {
            final ArrayList apps = new ArrayList((ArrayList) this.apps);
            File cacheDir = null;
            if (PromoUtils.mediator != null) {
                Context context = ((ContextService) PromoUtils.mediator).application;
                if (context != null) {
                    cacheDir = context.getCacheDir();
                }
            }
            Preconditions.checkNotNull(cacheDir);
            File metaFile = new File(cacheDir, "TargetAdCacheMeta");

            FileOutputStream stream = new FileOutputStream(metaFile);
            ObjectOutputStream meta;
            // If the stream header cannot be written, the raw file stream goes to
            // FutureUtils.closeFinally with that error before it is rethrown.
            try {
                meta = new ObjectOutputStream(stream);
            } catch (Throwable headerError) {
                FutureUtils.closeFinally(stream, headerError);
                throw headerError;
            }
            try {
                meta.writeObject(apps);
            } catch (Throwable writeError) {
                FutureUtils.closeFinally(meta, writeError);
                throw writeError;
            }
            FutureUtils.closeFinally(meta, null);

        } catch (Throwable error) {
        }
    }

    /**
     * Sets both cursors and stores the string in apps, which then holds no campaign list.
     */
    public PromoCacheManager(int lastIndex, int lastBannerIndex, String apps) {
        this.lastIndex = lastIndex;
        this.lastBannerIndex = lastBannerIndex;
        this.apps = apps;
    }

    /**
     * Form used by getPushRegistrationType; lastBannerIndex 0 marks its result as not yet
     * determined.
     */
    public PromoCacheManager(Context context) {
        lastBannerIndex = 0;
        this.apps = context;
    }

    // RC4 key schedule over a 256-byte state.
    public PromoCacheManager(byte[] key) {
        this.apps = new byte[256];
        for (int i = 0; i < 256; i++) {
            ((byte[]) this.apps)[i] = (byte) i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            byte[] state = (byte[]) this.apps;
            byte value = state[i];
            // + binds tighter than &, so the whole sum is masked to 0..255, keeping sign-extended
            // byte values in range. The key must be non-empty, or i % key.length throws.
            j = j + value + key[i % key.length] & 0xff;
            state[i] = state[j];
            state[j] = value;
        }
        lastIndex = 0;
        lastBannerIndex = 0;
    }

}
