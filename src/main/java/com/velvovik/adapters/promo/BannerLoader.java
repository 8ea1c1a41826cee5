/*
 * Drives one promo banner ad: it picks a campaign through the promo manager, watches that
 * campaign's icon and promo image caches, and reports success or failure to the owning
 * PromoBannerAd. requestBanner selects a campaign and starts observing one of its caches. Cache
 * callbacks arrive in onCacheStateChanged, which moves from the icon to the promo image, reports
 * the banner, or posts this loader to a background executor. Its run then requests the next
 * campaign, and the rotation ends with a failure report once the manager returns the first
 * campaign again or none at all. currentApp and firstApp carry state across these calls.
 */
package com.velvovik.adapters.promo;

import android.graphics.Bitmap;

import app.core.AdType;
import app.core.ObserverList;
import app.core.Preconditions;
import com.velvovik.sdk.base.AdExecutors;
import kotlin.Unit;

public final class BannerLoader implements PromoCacheListener, Runnable {
    public final PromoBannerAd adapter;
    /**
     * First campaign picked since this loader was built; it is assigned only while null and never
     * reset here, so meeting it again ends a rotation.
     */
    public PromoCampaign firstApp;
    public PromoCampaign currentApp;

    /**
     * True when the last request used the alias "any"; run then asks the manager for any campaign
     * instead of repeating the current one.
     */
    public boolean isAny;

    public BannerLoader(PromoBannerAd adapter) {
        Preconditions.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    @Override
    public final void log(String message) {
        Preconditions.checkNotNullParameter(message, "message");
        adapter.logAction(message, true);
    }

    public final void requestBanner(PromoConfig config) {
        isAny = Preconditions.areEqual(config.alias, "any");

        PromoResult result = PromoUtils.manager.findApp(
                config,
                AdType.Banner,
                3,
                this
        );
        PromoCampaign prev = currentApp;
        PromoCampaign app = (PromoCampaign) result.app;
        if (app != null) {
            currentApp = app;

            // Detaches from the previous campaign so its cache callbacks stop reaching this loader
            // once another campaign is current.
            if (prev != null && !Preconditions.areEqual(app, prev)) {
                prev.removeObserver(this);
            }

            // The same first campaign again falls through to the error report below.
            if (!Preconditions.areEqual(app, firstApp)) {
                if (firstApp == null) {
                    firstApp = app;
                }
                // Promo image for campaigns with flag 64, icon otherwise.
                int type = PromoUtils.hasFlag(app.targetMask, 64) ? 2 : 1;
                try {
                    app.observe(type, this);
                } catch (Throwable th) {
                    // On failure this loader is taken off the cache's observer list so a
                    // half-started load cannot call back later, and the error text falls back to
                    // the exception's class name.
                    PromoCache target = app.findItem(type);
                    if (target != null) {
                        ObserverList observers = target.observers;
                        if (observers != null) {
                            observers.remove(this);
                        }
                    }

                    String message = th.getLocalizedMessage();
                    adapter.onLoadFailed(0, message == null ? th.getClass().getSimpleName() : message);
                }
                return;
            }
        }
        // Code 1 from the manager is reported as code 3, the same code run uses when no campaign
        // is left; every other code passes through with its message.
        if (result.code == 1) {
            adapter.onLoadFailed(3, null);
        } else {
            adapter.onLoadFailed(result.code, (String) result.message);
        }
    }

    @Override
    public final void run() {
        PromoConfig anyConfig;
        Unit unit = null;
        log("Banner content request next. Is Any " + isAny);
        // With "any" the manager may rotate to a different campaign; otherwise the current
        // campaign itself is passed as the config.
        if (isAny) {
            anyConfig = PromoConfig.ANY;
            requestBanner(anyConfig);
            unit = Unit.INSTANCE;
        } else {
            PromoCampaign app = currentApp;
            if (app != null) {
                requestBanner(app);
                unit = Unit.INSTANCE;
            }
        }
        // Reached only when not in "any" mode and no campaign is current, so there is nothing to
        // request again.
        if (unit == null) {
            PromoCampaign app = currentApp;
            if (app != null) {
                app.removeObserver(this);
            }
            adapter.onLoadFailed(3, null);
        }
    }

    @Override
    public final void onCacheStateChanged(PromoCache target, String reason) {
        Preconditions.checkNotNullParameter(target, "cache");
        PromoCampaign app = currentApp;
        if (app == null) {
            adapter.logWarning("Cache state change received but cache app is NULL.");
            return;
        }
        // Cache state 2 ends the request with code 2, and state 0 ends it with code 4 plus the
        // type name and reason, such as "Icon " followed by the reason.
        if (target.state == 2) {
            app.removeObserver(this);
            adapter.onLoadFailed(2, null);
            return;
        } else if (target.state == 0) {
            app.removeObserver(this);
            adapter.onLoadFailed(4, target.getTypeName() + " " + reason);
            return;
        }
        // Any other state continues by cache type: once the icon cache settles, the promo image
        // cache is observed next.
        switch (target.type) {
            case 1:
                app.observe(2, this);
                return;
            case 2:
                Bitmap icon = null;
                // Either bitmap is enough to report the banner; each is fetched only when its
                // cache state is ready.
                PromoCache config = app.getOrCreateItem(1);
                if (config.isReady()) {
                    Object fetch = config.fetch(this);
                    if (fetch instanceof Bitmap) {
                        icon = (Bitmap)fetch;
                    }
                } else {
                    log("Banner Icon cache not found or not Ready for: " + app.alias + app.suffix);
                }
                Bitmap image = null;
                if (target.isReady()) {
                    Object result = target.fetch(this);
                    if (result instanceof Bitmap) {
                        image = (Bitmap)result;
                    }
                } else {
                    log("Banner Promo loaded code: " + target.state + " alias " + app.alias + app.suffix + " " + reason);
                }
                if (icon != null || image != null) {
                    try {
                        adapter.onBannerLoaded(app.getPlainDescription());
                        return;
                    } catch (Throwable th) {
                    }
                }

                // With no usable bitmap, or when reporting throws, the loader reposts itself, and
                // run requests the next campaign on a background thread.
                AdExecutors.postBackground(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void logError(String message) {
        Preconditions.checkNotNullParameter(message, "message");
        // Cache errors are only logged as warnings here, not turned into load failures.
        adapter.logWarning(message);
    }
}
