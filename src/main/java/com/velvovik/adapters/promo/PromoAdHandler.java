/*
 * Drives one interstitial or rewarded cross-promotion ad for a PromoFullscreenAd adapter and
 * reports outcomes through that adapter's callbacks. loadAd builds a creative bitmask, asks
 * PromoUtils.manager for a campaign and subscribes to one of its cache items. onCacheStateChanged
 * then turns cache progress into onAdLoaded or a failure. showAd starts InterstitialAdActivity
 * after putting this handler in PromoViewHandler.activeHandler; createView binds the view, and
 * handleClick and close end the cycle. cacheApp, creativeFlags and requestType are shared across
 * these calls, so showing and binding depend on a prior load having set cacheApp.
 */
package com.velvovik.adapters.promo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.promo.views.InterstitialAdActivity;
import com.velvovik.adapters.promo.views.PromoViewHandler;
import com.velvovik.sdk.base.AdExecutors;

import app.core.AdType;
import app.core.HandlerTask;
import app.core.NumberUtils;
import app.core.Preconditions;
import app.core.TaskRunnable;
import app.core.TaskRunner;

public final class PromoAdHandler implements DownloadLogger, PromoCacheListener {

    @NonNull
    public final PromoFullscreenAd adapter;

    @NonNull
    public final String modelName;

    @NonNull
    public final AdType adType;

    /**
     * Campaign found by the last load and observed for cache changes. loadAd and close detach this
     * handler from it, and most methods treat null as nothing loaded.
     */
    @Nullable
    public PromoCampaign cacheApp;

    /**
     * Alias plus suffix of the first campaign loaded. It is set only while still null, so later
     * loads compare against that first key.
     */
    @Nullable
    public String lastCacheKey;

    @Nullable
    public PromoViewHandler bannerView;

    /**
     * Creative bit currently being shown. showAd sets it, and createView uses it to pick the item
     * and the timeout.
     */
    public int requestType;
    /**
     * Bitmask of requested creatives built by applyCreativeFlags. Bit 1 is always present, 4 marks
     * a click URL and 2 a package name; bit 8 appears only in the value 15 used for "any"
     * requests.
     */
    public int creativeFlags;

    /**
     * True when the load asked for the "any" alias, which makes handleLoadFailure move on to
     * another request instead of failing.
     */
    public boolean anyApp;
    public boolean flagged;

    public boolean iconEnabled;
    /**
     * Set by handleClick; close reads it so a close is not turned into a second click.
     */
    public boolean clicked;

    public PromoAdHandler(@NonNull PromoFullscreenAd adapter,
                          @NonNull String modelName, @NonNull AdType adType) {
        Preconditions.checkParameter(adapter, "adapter");
        Preconditions.checkParameter(modelName, "modelName");
        Preconditions.checkParameter(adType, "adType");
        this.adapter = adapter;
        this.modelName = modelName;
        this.adType = adType;
    }


    /**
     * Routes cache and download messages to the adapter's action log; logError below sends them to
     * its warnings instead.
     */
    @Override
    public void log(String message) {
        Preconditions.checkParameter(message, "message");
        this.adapter.logAction(message, true);
    }

    @Override
    public void logError(String message) {
        Preconditions.checkParameter(message, "message");
        this.adapter.logWarning(message);
    }


    /**
     * Only Interstitial and Rewarded continue; other types fail at once with code 0. The old
     * campaign is unobserved before the lookup, so it stops calling back into this handler. A
     * campaign with a new key gets its flags rebuilt and one cache item observed. A null campaign,
     * or one whose key equals lastCacheKey, ends in onLoadFailed with the lookup's code and
     * message.
     */
    public void loadAd(final PromoConfig promo) {
        AdType typeLoad = adType;
        if (typeLoad != AdType.Interstitial && typeLoad != AdType.Rewarded) {
            adapter.onLoadFailed(0, "Banner restriction impracticable for Interstitial");
            return;
        }
        this.anyApp = Preconditions.areEqual(promo.alias, "any");
        PromoCampaign lastCache = this.cacheApp;
        if (lastCache != null) {
            lastCache.removeObserver(this);
        }
        // A false return means applyCreativeFlags already reported the failure.
        if (!applyCreativeFlags(promo, anyApp)) return;
        PromoResult result = PromoUtils.manager.findApp(promo, typeLoad, creativeFlags, this);
        this.cacheApp = (PromoCampaign) result.app;
        PromoCampaign cacheApp = this.cacheApp;
        if (cacheApp != null) {
            String appKey = cacheApp.alias + cacheApp.suffix;
            if (!Preconditions.areEqual(appKey, this.lastCacheKey)) {
                if (this.lastCacheKey == null) {
                    this.lastCacheKey = appKey;
                }

                // Flags are recomputed from the campaign's own click URL and package name,
                // replacing those built from the request.
                if (!applyCreativeFlags(cacheApp, false)) return;

                try {
                    // Picks the cache item to observe: 4 when a click URL exists, otherwise 2 for
                    // a package name. With neither, the call above left flags at 7, so 4 stays.
                    // Example: an empty clickUrl with a package name set gives 2.
                    int cacheFlag = 4;
                    String clickUrl = cacheApp.clickUrl;
                    if (clickUrl == null || clickUrl.length() == 0) {
                        String packageName = cacheApp.packageName;
                        if (packageName == null || packageName.length() == 0) {
                            if (!PromoUtils.hasFlag(creativeFlags, 4)) {
                                if (!PromoUtils.hasFlag(creativeFlags, 2)) {
                                    return;
                                }
                                cacheFlag = 2;
                            }
                        } else {
                            cacheFlag = 2;
                        }
                    }
                    cacheApp.observe(cacheFlag, this);
                } catch (Throwable error) {
                    cacheApp.removeObserver(this);
                    adapter.onLoadFailed(0, error.getLocalizedMessage());
                }
                return;
            }
        }

        adapter.onLoadFailed(result.code, (String) result.message);
    }

    /**
     * Returns false only after reporting code 3 through onLoadFailed. An "any" request gets 15,
     * which always passes the rewarded check.
     */
    public boolean applyCreativeFlags(@NonNull PromoConfig config, boolean isAnyRequest) {
        if (isAnyRequest) {
            this.creativeFlags = 15;
        } else {

            // Without any creative source both flags 4 and 2 are requested.
            boolean noSources;
            this.creativeFlags = 1;

            String clickUrl = config.clickUrl;
            if (clickUrl == null || clickUrl.length() == 0) {
                noSources = true;
            } else {
                this.creativeFlags |= 4;
                noSources = false;
            }

            String packageName = config.packageName;
            if (packageName != null && packageName.length() != 0) {
                this.creativeFlags |= 2;
                noSources = false;
            }

            if (noSources) {
                this.creativeFlags = this.creativeFlags | 4 | 2;
            }
        }

        // Rewarded needs bit 4 or 8. Example: a rewarded request with only a package name yields
        // 1|2 = 3, which fails here; the same request for an interstitial passes.
        if (adType == AdType.Rewarded
                && !PromoUtils.hasFlag(creativeFlags, 4)
                && !PromoUtils.hasFlag(creativeFlags, 8)) {
            adapter.onLoadFailed(3, "Inappropriate creative for video ads");
            return false;
        }
        return true;
    }

    /**
     * In "any" mode the failure is only logged and a PromoEventTask is posted to the background,
     * so the adapter hears nothing from here. Otherwise the campaign is unobserved and the adapter
     * gets code 3 with the reason.
     */
    public void handleLoadFailure(String reason) {
        if (anyApp) {
            log("load cache failed and call next request: " + reason);
            AdExecutors.postBackground(new PromoEventTask(this, 0));
        } else {
            PromoCampaign lastCache = this.cacheApp;
            if (lastCache != null) {
                lastCache.removeObserver(this);
            }
            adapter.onLoadFailed(3, reason);
        }
    }

    /**
     * The handler is stored as bannerView first, so icon updates in onCacheStateChanged can reach
     * it. A missing campaign or any binding error closes the ad through close(null), which clears
     * it again.
     */
    public void createView(@NonNull PromoViewHandler handler) {
        Preconditions.checkParameter(handler, "handler");
        this.bannerView = handler;
        PromoCampaign app = cacheApp;
        if (app != null) {
            try {
                // Rewarded gets 15 when showing creative 8 and 60 otherwise; interstitial gets 5.
                int timeout;
                if (this.adType == AdType.Rewarded) {
                    timeout = this.requestType == 8 ? 15 : 60;
                } else {
                    timeout = 5;
                }
                handler.bind(this, app.findItem(requestType), timeout, iconEnabled);
            } catch (Throwable error) {
                close(null);
            }
        } else {
            this.adapter.logWarning("View create received but cache app is NULL.");
            close(null);
        }
    }

    /**
     * Unless turned into a click, closing posts a TaskRunnable with code 2 for the campaign,
     * unobserves and drops it, destroys the view, and then calls onAdClosed and onAdCompleted in
     * that order. The callbacks are made even when cacheApp was already null.
     */
    public void close(@Nullable PromoViewHandler viewHandler) {
        PromoCampaign promo = cacheApp;
        if (promo != null) {
            // With a view, no earlier click and bit 128 in the campaign's targetMask, the close
            // becomes a click and nothing is torn down. The view handler serves as the click
            // Context.
            if (viewHandler != null && !clicked && PromoUtils.hasFlag(promo.targetMask, 128)) {
                handleClick(viewHandler);
                return;
            }
            AdExecutors.postBackground(new TaskRunnable(promo, 2));
        }

        // The static slot is cleared only when it holds this handler, so a newer handler that took
        // it keeps it.
        if (Preconditions.areEqual(PromoViewHandler.activeHandler, this)) {
            PromoViewHandler.activeHandler = null;
        }
        this.bannerView = null;
        PromoCampaign lastCache = this.cacheApp;
        if (lastCache != null) {
            lastCache.removeObserver(this);
        }
        this.cacheApp = null;

        if (viewHandler != null) {
            // Errors from destroy are swallowed so the close callbacks still run.
            try {
                viewHandler.destroy();
            } catch (Throwable error) {
            }
        }
        adapter.onAdClosed();
        adapter.onAdCompleted();
    }

    /**
     * clicked is set even when no campaign is loaded, so a following close will not treat itself
     * as a click. The click event is logged only while adapter.showRequested is true, and that
     * flag is reset here, so one show logs one click. onAdClicked and the store opening happen on
     * every click.
     */
    public void handleClick(@NonNull Context context) {
        Preconditions.checkParameter(context, "context");

        this.clicked = true;
        PromoCampaign cacheApp = this.cacheApp;
        PromoFullscreenAd adapter = this.adapter;
        if (cacheApp != null) {
            adapter.getClass();
            adapter.onAdClicked();

            if (adapter.showRequested) {
                adapter.showRequested = false;
                final String clickLabel = cacheApp.alias + cacheApp.suffix;
                final String source = adapter.modelName;
                PromoUtils.logPromoEvent(adapter, source, adapter.getAdType().name(), "Click", clickLabel);
            }
            final String source = adapter.modelName;
            PromoUtils.openPromoInStore(context, cacheApp, source, adapter.getAdType());
        } else {
            adapter.logWarning("Click received but cache app is NULL.");
        }
    }

    /**
     * A creative counts only if its bit is in creativeFlags, the campaign has an item for it, and
     * that item reports ready after a fresh status check. The item's cacheApp is set to the
     * campaign before the check.
     */
    public boolean hasCreative(final int creative) {
        if (!PromoUtils.hasFlag(this.creativeFlags, creative)) return false;
        PromoCampaign app = this.cacheApp;
        if (app == null) return false;
        PromoCache item = app.findItem(creative);
        if (item == null) return false;
        item.cacheApp = app;
        item.getHandler().getStatus(item);
        return item.isReady();
    }

    /**
     * Repeats the readiness test of hasCreative, then refuses creative 8. requestType and
     * PromoViewHandler.activeHandler switch to this request before the activity starts. If
     * anything throws, both go back to their earlier values and false is returned.
     */
    public boolean showAd(final Activity activity, int request) {
        PromoCampaign promo = this.cacheApp;
        if (promo == null || !PromoUtils.hasFlag(this.creativeFlags, request)) {
            return false;
        }
        PromoCache item = promo.findItem(request);
        if (item == null) {
            return false;
        }
        item.cacheApp = promo;
        item.getHandler().getStatus(item);
        if (!item.isReady()) {
            return false;
        }
        // Playable creatives are not shown in the interstitial activity.
        if (request == 8) {
            return false;
        }

        final int previousRequest = this.requestType;
        this.requestType = request;
        final PromoAdHandler previousPromoHandler = PromoViewHandler.activeHandler;
        PromoViewHandler.activeHandler = this;
        try {
            Intent intent = new Intent(activity, InterstitialAdActivity.class);
            try {
                // Any earlier banner view is destroyed and dropped before the activity opens,
                // ignoring its errors.
                PromoViewHandler view = this.bannerView;
                if (view != null) {
                    view.destroy();
                }
            } catch (Throwable error) {
            }
            this.bannerView = null;

            // Orientation is forced only when exactly one of targetMask bits 1 and 2 is set. A
            // mask of 2 gives landscape and 1 gives portrait, while 3 or 0 keep the activity's
            // requested orientation.
            int orientation = activity.getRequestedOrientation();
            int targetMask = promo.targetMask;
            if (targetMask != 0) {
                boolean landscapeForce = PromoUtils.hasFlag(targetMask, 2);
                if (landscapeForce != PromoUtils.hasFlag(targetMask, 1)) {
                    orientation = landscapeForce ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }
            }
            intent.putExtra("extraOrientation", orientation);
            activity.startActivity(intent);
            return true;
        } catch (Throwable error) {
            this.requestType = previousRequest;
            PromoViewHandler.activeHandler = previousPromoHandler;
        }
        return false;
    }

    /**
     * State 0 unobserves the campaign and fails with code 4. State 2 on a non-icon item fails with
     * code 2 without unobserving. Type 1 updates deliver the banner icon. Types 2, 4 and 8 can
     * fail early when not ready; otherwise the load succeeds once creative 8, 4 or 2 is ready.
     */
    @Override
    public void onCacheStateChanged(PromoCache cache, String message) {
        Bitmap iconBitmap;
        Preconditions.checkParameter(cache, "cache");
        PromoCampaign app = this.cacheApp;
        if (app == null) {
            this.adapter.logWarning("Cache state change received but cache app is NULL.");
            return;
        }
        // State 2 is handled further only for type 1 items.
        if (cache.state != 2 || cache.type == 1) {
            if (cache.state == 0) {
                app.removeObserver(this);
                this.adapter.onLoadFailed(4, message);
                return;
            }
        } else {
            this.adapter.onLoadFailed(2, null);
            return;
        }

        int flags = this.creativeFlags;
        if (cache.type == 1) {
            PromoViewHandler bannerView = this.bannerView;
            // Icon updates are dropped when no view is bound or the view has finished. A failed
            // fetch is logged, and TaskRunner 7 still receives the null bitmap.
            if (bannerView == null || bannerView.finished) return;
            Object fetched = cache.isReady() ? cache.fetch(this) : null;
            iconBitmap = fetched instanceof Bitmap ? (Bitmap) fetched : null;
            if (iconBitmap == null) {
                logError("Banner Icon load failed at path: " + cache.getHandler().getCacheFile(cache));
            }
            AdExecutors.post(new TaskRunner(7, iconBitmap, bannerView));
            return;
        } else if (cache.type == 4 && PromoUtils.hasFlag(flags, 2)) {
            AdExecutors.postBackgroundTask(new HandlerTask(this, 2, 1));
            return;
        } else if (cache.type == 4 && !cache.isReady()) {
            handleLoadFailure("Video " + message);
            return;
        } else if (cache.type == 8 && !cache.isReady()) {
            handleLoadFailure("Playable " + message);
            return;
        } else if (cache.type == 2 && flags == 3 && !cache.isReady()) {
            handleLoadFailure("Promo " + message);
            return;
        } else if (cache.type != 2 && cache.type != 4 && cache.type != 8) {
            return;
        }

        if (hasCreative(8) || hasCreative(4) || hasCreative(2))
            this.adapter.onAdLoaded();
        else {
            // The failure shows the flags in binary, e.g. 7 becomes "111" and 5 becomes "101".
            int currentFlags = this.creativeFlags;
            NumberUtils.checkRadix(2);
            handleLoadFailure("Not loaded required creatives: " +
                    Integer.toString(currentFlags, 2));
        }
    }
}
