/*
 * Builds and runs one ad load request for an ad type, made of a bidding part (BidManager) and a
 * waterfall part (Waterfall), and decides which of them supplies the ad. The constructor pairs
 * each configured network with its floor, sorts the pairs and sends bidding-capable networks to
 * bidding and the rest to the waterfall. startRequest starts or resumes bidding, then hands
 * control to the waterfall controller. processResults runs once both parts are finished: it picks
 * a winner, sends win or loss notices, or reports failure and schedules a retry. Timers, status
 * and the manager are shared state, and release must run before a request is dropped.
 */
package com.velvovik.internal.mediation;

import android.content.Context;
import android.util.Log;

import com.velvovik.internal.MediationConfig;
import com.velvovik.internal.SettingsSource;
import com.velvovik.internal.bidding.BidManager;
import com.velvovik.internal.bidding.BidNetworkUnit;
import com.velvovik.internal.bidding.BidResult;
import com.velvovik.internal.bidding.BiddingFlow;
import com.velvovik.internal.bidding.BiddingUtils;
import com.velvovik.internal.impl.AdsSettings;
import com.velvovik.internal.impl.InitializationImpl;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.internal.services.ContextService;
import com.velvovik.mediation.AdUnit;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.MediationCache;
import com.velvovik.mediation.bidding.BidUnit;
import com.velvovik.sdk.base.AdExecutors;
import com.velvovik.sdk.base.CancellableTask;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import app.core.AdContext;
import core.AdLoadListener;
import app.core.AdType;
import app.core.CompositeAdapter;
import app.core.Helpers;
import core.IntervalTracker;
import app.core.ListNode;
import app.core.ObserverList;
import app.core.Logger;
import android.util.Pair;
import app.core.Preconditions;
import core.Sdk;
import app.core.StringDecoder;

public class MediationRequest implements SettingsSource {

    public final CompositeAdapter contextRef;
    public final CompositeAdapter listenerRef;

    public final AdType adType;
    public final AdContext variant;
    public final BidManager biddingRequest;
    public final Waterfall waterfallRequest;

    public InitializationImpl manager;
    public CancellableTask timer;

    /**
     * Highest known price for the current round. applyFloor only raises it, and startRequest and
     * processResults reset it to 0.
     */
    public double priceFloor;

    public int retryCount;
    /**
     * 1 means loaded was reported, 2 means failure was reported, and 3 blocks all further
     * callbacks. startRequest sets 4 when the manager was not yet initialized, and cloneWithFloors
     * then restarts the copy without checking the loading mode.
     */
    public byte status;

    /**
     * The floor at position i belongs to data.networks[i]. Extra floors past the end of networks
     * are ignored.
     */
    public MediationRequest(AdType type, MediationConfig data, float[] floorValues, AdContext variant) {
        Preconditions.checkParameter(type, "type");
        Preconditions.checkParameter(data, "remoteData");
        Preconditions.checkParameter(floorValues, "floors");
        this.adType = type;
        this.variant = variant;
        this.contextRef = new CompositeAdapter((Object) null);
        this.listenerRef = new CompositeAdapter((Object) null);
        // Log prefix. It includes the variant when there is one.
        String name = variant == null ? type.name() : type.name() + variant;
        ArrayList<Pair<NetworkInfo, Float>> globalFall = new ArrayList<>();
        if (data.mediationEnabled) {
            NetworkInfo[] origin = data.networks;
            int i = 0;
            for (float f : floorValues) {
                if (i < origin.length) {
                    // Only floors above -0.1 enter the list, so a floor of -1 leaves the network
                    // out of both bidding and waterfall, while a floor of 0 keeps it.
                    if (f > -0.1f) {
                        globalFall.add(new Pair<>(origin[i], f));
                    }
                }
                i++;
            }
        }
        // Sorting uses BidPriceComparator and happens only when at least two pairs exist.
        if (globalFall.size() > 1) {
            Comparator<Pair<NetworkInfo, Float>> comparator = new BidPriceComparator();
            Collections.sort(globalFall, comparator);
        }
        ArrayList<BidUnit> biddingFall = new ArrayList<>();
        int adTypeIndex = type.getFlag();
        // Adds bit 8 to the type flag, so a flag of 1 becomes 9. It is used only for the second
        // initBidding call below.
        int bidTypeIndex = adTypeIndex | 8;
        ListIterator<Pair<NetworkInfo, Float>> iterator = globalFall.listIterator();
        Preconditions.checkExpression(iterator, "globalFall.listIterator()");
        while (iterator.hasNext()) {
            Pair<NetworkInfo, Float> next = iterator.next();
            Preconditions.checkExpression(next, "iterate.next()");
            NetworkInfo info = next.first;
            MediationAdapter adapter = SdkConfig.mediationRegistry.findAdapter(info.getNet());
            // Unknown adapters and adapters in state 52 are left out. Waterfall-only adapters are
            // skipped here but can still reach the waterfall loop.
            if (adapter == null || adapter.getState() == 52)
                continue;
            if (adapter.supportBidding() == 0) {
                continue;// Skip Waterfall only networks
            }
            try {
                String mediation = info.getParsedSettings().optString("mediation");
                Preconditions.checkExpression(mediation, "crossMediation");
                // A non-empty "mediation" setting other than "cas" creates a cross-mediation unit.
                // The unit only takes this path when its network name differs from the configured
                // net. Otherwise it falls through to normal bidding setup.
                if (mediation.length() > 0) {
                    mediation = mediation.toLowerCase(Locale.ROOT);
                    if (!mediation.equals("cas")) {
                        String mediationName = info.getNet();
                        BidNetworkUnit bidUnit = new BidNetworkUnit(adTypeIndex, info, mediation);
                        String crossMediation = bidUnit.networkName;
                        if (!Preconditions.areEqual(crossMediation, mediationName)) {
                            try {
                                String name2 = bidUnit.networkId
                                        .toUpperCase(Locale.ROOT);
                                Preconditions.checkExpression(name2,
                                        "this as java.lang.String).toUpperCase(Locale.ROOT)");
                                adapter.log("Migrate to '" + name2 + "' mediation");
                                // Migration and connection each have their own catch, so a failure
                                // in one only logs a warning and the unit is still added.
                                adapter.migrateToMediation(crossMediation, adTypeIndex, info);
                            } catch (Throwable e) {
                                adapter.warning("Migrate to mediation: " + e);
                            }
                            try {
                                MediationAdapter mediationAdapter =
                                        SdkConfig.mediationRegistry.findAdapter(crossMediation);
                                if (mediationAdapter != null) {
                                    mediationAdapter.connectToOwnMediation(bidUnit);
                                }
                            } catch (Throwable e) {
                                adapter.warning("Connect to mediation: " + e);
                            }
                            // These units end up in biddingFall but are filtered out before
                            // BidManager is built. They still count in the waterfall check against
                            // same-network bidding units.
                            biddingFall.add(bidUnit);
                            // A price of -1 marks the pair as taken by bidding, and the waterfall
                            // loop skips every pair below 0.
                            iterator.set(new Pair<>(info, -1f));
                            continue;
                        }
                    }
                }
                adapter.prepareSettings(info);
                BidUnit biddingAdapter = adapter.initBidding(adTypeIndex, info, variant);
                if (biddingAdapter != null) {
                    biddingFall.add(biddingAdapter);
                    iterator.set(new Pair<>(info, -1f));
                }
                // For flag 1, a second bidding unit is requested with the flag that has bit 8 set
                // and no variant. Either unit on its own is enough to remove the network from the
                // waterfall.
                if (adTypeIndex == 1) {
                    BidUnit rewardedBidding = adapter.initBidding(bidTypeIndex, info, null);
                    if (rewardedBidding != null) {
                        biddingFall.add(rewardedBidding);
                        iterator.set(new Pair<>(info, -1f));
                    }
                }
            } catch (Throwable e) {
                String text = BiddingUtils.concat5(name, " [", info.getNet(), "] ", e.toString());
                Log.println(Log.ERROR, "CAS.AI", text);
            }

        }
        ArrayList<AdUnit> waterfallFall = new ArrayList<>();
        int levelsCount = 0;
        boolean hasTarget = false;
        for (Pair<NetworkInfo, Float> local : globalFall) {
            if (local.second < 0f) continue;
            NetworkInfo info = local.first;
            MediationAdapter adapter = SdkConfig.mediationRegistry.findAdapter(info.getNet());
            if (adapter == null || adapter.getState() == 52)
                continue;
            // Such adapters give up their waterfall slot when any bidding unit, including a
            // cross-mediation one, has the same network name.
            if (!adapter.isWaterfallAllowedWithBidding()) {
                String network = info.getNet();
                boolean hasAdapter = false;
                for (BidUnit biddingUnit : biddingFall) {
                    if (Preconditions.areEqual(biddingUnit.getNetwork(), network)) {
                        hasAdapter = true;
                        break;
                    }
                }
                if (hasAdapter) continue;
            }
            if (adapter.getState() == 1) {
                adapter.validateBeforeInit();
            }
            // Tracks the highest level among waterfall networks. This value is passed to Waterfall
            // as its level count.
            if (info.getLevel() > levelsCount) levelsCount = info.getLevel();
            if (!hasTarget && Preconditions.areEqual(info.getNet(), "PSVTarget"))
                hasTarget = true;
            waterfallFall.add(new com.velvovik.internal.mediation.BidUnit(info, local.second));
        }
        // Appends an extra unit at price 0 only when a "PSVTarget" network is in the waterfall and
        // endlessMode is non-zero.
        if (hasTarget && data.endlessMode != 0) {
            NetworkInfo info = new NetworkInfo("PSVTarget", "Endless", 12);
            waterfallFall.add(new com.velvovik.internal.mediation.BidUnit(info, 0.0));
        }
        // Levels are turned off for Rewarded and for short waterfalls. For example, 5 units with
        // levels up to 3 end up with levelsCount 0.
        if (adType == AdType.Rewarded || waterfallFall.size() < 6) levelsCount = 0;

        List<BidUnit> bidding = new ArrayList<>();
        for (BidUnit unit : biddingFall) {
            if (!(unit instanceof BidNetworkUnit)) bidding.add(unit);
        }

        biddingRequest = new BidManager(type, bidding.toArray(new BidUnit[0]), this);
        waterfallRequest = new Waterfall(type, waterfallFall.toArray(new AdUnit[0]), levelsCount, this);

        // Units are given their managers only after both managers exist. Each manager takes the
        // arrays built above.
        BidUnit[] biddingUnits = biddingRequest.units;
        for (BidUnit local : biddingUnits) local.setManager(biddingRequest);
        AdUnit[] waterfallUnits = waterfallRequest.units;
        for (AdUnit unit : waterfallUnits) unit.setManager(waterfallRequest);
        if (!(bidding.isEmpty() && waterfallFall.isEmpty()) && SdkConfig.debugMode) {
            String text = "Init Bidding[" + bidding.size() + "] and Waterfall[" +
                    waterfallFall.size() + "] networks";
            Log.println(Log.DEBUG, "CAS.AI", name + ": " + text);
        }
    }

    public String getTypeName() {
        return adType.name();
    }

    /**
     * Builds a new request from newData and floors, with the same type, variant and manager. This
     * request is released afterwards, so callers must switch to the returned copy.
     */
    public MediationRequest cloneWithFloors(MediationConfig newData, float[] floors) {
        Preconditions.checkParameter(floors, "floors");
        MediationRequest copy = new MediationRequest(adType, newData, floors, variant);
        copy.manager = manager;

        // A request held back at status 4 always restarts. Otherwise the copy starts only when the
        // loading mode is not 5, and a negative mode counts as 2.
        if (status != 4) {
            AdsSettings settings = Sdk.settings;
            int limit = settings.loadingMode < 0 ? 2 : settings.loadingMode;
            if (limit != 5) copy.startRequest();
        } else {
            copy.startRequest();
        }
        this.release();
        return copy;
    }

    public final void applyFloor(double minPrice) {
        if (priceFloor < minPrice) {
            priceFloor = minPrice;
            if (SdkConfig.debugMode) {
                String text = "Apply request floor " + SdkConfig.priceFormat.format(minPrice);
                Log.println(Log.DEBUG, "CAS.AI", getTypeName() + ": " + text);
            }
        }
    }

    /**
     * contextRef is expected to hold a WeakReference, so this returns null when no context was set
     * or it has been collected.
     */
    public final Context getContext() {
        Reference<?> reference = (WeakReference<?>) contextRef.target;
        return (Context) (reference != null ? reference.get() : null);
    }

    public final void releaseListener(AdUnit unit) {
        Preconditions.checkParameter(unit, "unit");
        // The unit argument is only checked for null. The stored listener, or null, is passed to
        // Helpers.checkListener.
        Reference<?> reference = (WeakReference<?>) listenerRef.target;
        Helpers.checkListener(reference != null ? reference.get() : null);
    }

    /**
     * Returns false when the wait is shorter than fromLimit. Otherwise it either schedules a retry
     * for the difference or, in loading mode 5, reports failure. Example: a delay of 90000 with a
     * limit of 60000 schedules a retry after 30000 ms.
     */
    public final boolean scheduleIfWaiting(int delay, int fromLimit) {
        if (delay < fromLimit) return false;
        AdsSettings settings = Sdk.settings;
        int limit = settings.loadingMode < 0 ? 2 : settings.loadingMode;
        if (limit != 5) scheduleAutoRequest(delay - fromLimit);
        else {
            if (SdkConfig.debugMode) {
                // Integer division, so 30000 ms is logged as 0 minutes.
                int min = (delay - fromLimit) / 60000;
                String text = "Request will be available in " + min + " minutes";
                Log.println(Log.DEBUG, "CAS.AI", getTypeName() + ": " + text);
            }
            notifyFailed(2001, (byte) 2);
        }
        return true;
    }

    public final void scheduleAutoRequest(int delay) {
        if (SdkConfig.debugMode) {
            Log.println(Log.DEBUG, "CAS.AI", getTypeName() + ": "
                    + Helpers.concat("Wait of automatic request after ", delay, " ms"));
        }
        // Only one timer runs at a time. Any earlier auto-request or loaded-callback task is
        // cancelled first.
        CancellableTask timer = this.timer;
        if (timer != null) timer.cancel();
        // Task kind 0 holds the request through a WeakReference, so a pending timer does not keep
        // it reachable.
        timer = AdExecutors.postBackgroundDelayed(delay, new MediationTimerTask(0,
                new WeakReference<>(this)));
        this.timer = timer;
    }

    /**
     * Resets the retry backoff and cancels any pending timer. Status 3 blocks the callback.
     */
    public final void scheduleLoaded() {
        this.retryCount = 0;
        CancellableTask timer = this.timer;
        if (timer != null) timer.cancel();
        this.timer = null;
        if (status == 3) return;

        if (SdkConfig.debugMode) Logger.log(Log.DEBUG, getTypeName(), ": Ads status: Loaded");

        int delay;
        if (adType == AdType.Banner) delay = SdkConfig.getBannerDelay();
        else if (adType == AdType.Interstitial) {
            delay = IntervalTracker.getInterstitialDelay();
        } else delay = 0;

        // Waits under 100 ms report loaded at once. Longer waits post task kind 1 after that
        // delay.
        if (delay < 100) {
            notifyReady();
            return;
        }
        if (SdkConfig.debugMode) {
            Log.println(Log.DEBUG, "CAS.AI", getTypeName() + ": "
                    + Helpers.concat("Wait of loaded callback after ", delay, " ms"));
        }
        timer = AdExecutors.postBackgroundDelayed(delay, new MediationTimerTask(1,
                new WeakReference<>(this)));
        this.timer = timer;
    }

    /**
     * Same loading-mode rule as elsewhere: a negative mode counts as 2, and mode 5 disables
     * automatic requests.
     */
    public void autoRequest() {
        AdsSettings settings = Sdk.settings;
        int limit = settings.loadingMode < 0 ? 2 : settings.loadingMode;
        if (limit != 5) startRequest();
    }

    public void startRequest() {
        CancellableTask timer = this.timer;
        if (timer != null) timer.cancel();
        this.timer = null;
        InitializationImpl storage = this.manager;
        // A released request has no manager and does nothing. An uninitialized manager only
        // records status 4 for later.
        if (storage == null) return;
        if (!storage.initialized) {
            status = 4;
            return;
        }
        AdType type = this.adType;
        Preconditions.checkParameter(type, "type");
        // Every bit of the type flag must be enabled in enabledPlacements. Otherwise the request
        // fails with code 1002 and status 2.
        if ((storage.enabledPlacements & type.getFlag()) != type.getFlag()) {
            Logger.log(Log.WARN, getTypeName(), ": Request was rejected due to a disabled manager");
            notifyFailed(1002, (byte) 2);
            return;
        }

        // A banner waits while its delay is at least 60000 ms, and an interstitial while its delay
        // is at least 180000 ms. scheduleIfWaiting then handles the retry or the failure.
        if (adType == AdType.Banner && scheduleIfWaiting(SdkConfig.getBannerDelay(), 60000)) return;
        if (adType == AdType.Interstitial) {
            if (scheduleIfWaiting(IntervalTracker.getInterstitialDelay(), 180000)) return;
        }

        priceFloor = 0.0;
        BidManager bidding = biddingRequest;
        // A new BiddingFlow is created only when no flow exists and the content loader is idle.
        boolean needStartRequest =
                bidding.currentRequest == null && !bidding.contentLoader.isActive();
        if (needStartRequest) {
            // With no bidding units, control goes straight to the waterfall controller and no flow
            // is posted.
            if (bidding.units.length == 0) {
                if (SdkConfig.debugMode)
                    Logger.log(Log.VERBOSE, bidding.getTag(), ": Skip empty request");
                waterfallRequest.notifyController(this);
                return;
            }
            if (SdkConfig.debugMode)
                Logger.log(Log.VERBOSE, bidding.getTag(), ": Begin request");
            Context context = getContext();
            // Falls back to the context from ContextService when the weak context is gone.
            if (context == null) {
                context = ((ContextService) SdkConfig.contextService).getContext();
            }
            bidding.currentRequest = new BiddingFlow(bidding, context);
        } else {
            // Bidding is already running, so the best bid so far becomes the floor for the
            // waterfall.
            AdUnit best = bidding.findBestUnit();
            if (best != null) applyFloor(((BidUnit) best).getCpm());
        }

        BiddingFlow request = bidding.currentRequest;
        if (request != null) AdExecutors.postBackground(request);

        waterfallRequest.notifyController(this);
    }

    /**
     * Returns early while bidding is running or the waterfall still has units left, since
     * unitIndex below units.length means unfinished. The caller must call it again once both are
     * done.
     */
    public final void processResults() {
        BidManager bidding = biddingRequest;
        if (bidding.currentRequest != null || bidding.contentLoader.isActive()) {
            if (SdkConfig.debugMode)
                Logger.log(Log.DEBUG, getTypeName(), ": Wait of Bidding response");
            return;
        }

        Waterfall waterfall = waterfallRequest;
        if (waterfall.unitIndex < waterfall.units.length) {
            if (SdkConfig.debugMode)
                Logger.log(Log.DEBUG, getTypeName(), ": Wait of Waterfall response");
            return;
        }

        priceFloor = 0.0;
        BidUnit winBid = (BidUnit) bidding.findBestUnit();
        MediationCache loaded = null;
        // Takes the first cached waterfall unit in array order as the loaded candidate.
        for (AdUnit unit : waterfall.units) {
            if (unit instanceof MediationCache) {
                MediationCache cache = (MediationCache) unit;
                if (cache.isAdCached()) {
                    loaded = cache;
                    break;
                }
            }
        }

        // Bidding wins only when its CPM is strictly higher than the cached price. A tie goes to
        // the waterfall branch below.
        if (winBid != null && (loaded == null || loaded.price < winBid.getCpm())) { // Bidding win
            if (loaded != null) {
                if (SdkConfig.debugMode) {
                    String text = "Loss with " + SdkConfig.priceFormat.format(loaded.price);
                    String info = BiddingUtils.concat5(waterfall.getLogName(), " [",
                            ((NetworkInfo) loaded.info).getLabel(), "] ", text);
                    Log.println(Log.DEBUG, "CAS.AI", info);
                }
            }
            double biddingWin = winBid.getCpm();

            if (SdkConfig.debugMode) {
                String text = "Won with " + SdkConfig.priceFormat.format(biddingWin);
                String info = BiddingUtils.concat5(bidding.getTag(), " [",
                        ((NetworkInfo) winBid.info).getLabel(), "] ", text);
                Log.println(Log.DEBUG, "CAS.AI", info);
            }

            // A running expiration task means the winner was already notified
            boolean notifyAbout = winBid.expireTask != null;
            if (!notifyAbout) {
                winBid.expiresAt = System.currentTimeMillis() + 1800000;
                CancellableTask timer = AdExecutors.postBackgroundDelayed(30 * 60000,
                        new MediationTimerTask(2, new WeakReference<>(winBid)));
                winBid.expireTask = timer;
            }

            if (notifyAbout) {
                bidding.showWinner(winBid);
                return;
            }

            double secondPrice;
            String winnerNetwork;

            if (loaded != null) {
                winnerNetwork = loaded.getNetwork();
                // The clearing price starts 10% of the way from the cached price to the bid.
                // Example: cached 2.0 and winning bid 3.0 give 2.1.
                secondPrice = loaded.price + (biddingWin - loaded.price) * 0.1;
            } else {
                winnerNetwork = "";
                secondPrice = 0.0;
            }
            for (BidUnit unit : bidding.units) {
                if (Preconditions.areEqual(unit, winBid)) continue;
                double price = unit.getCpm();
                // Any other bid strictly between the current second price and the winning price
                // replaces it, along with its network. A bid of 2.5 in the example above gives
                // 2.5.
                if (secondPrice < price && price < biddingWin) {
                    secondPrice = unit.getCpm();
                    winnerNetwork = unit.getNetwork();
                }
            }
            // With no usable second price, 80% of the winning bid is used, for example 2.4 for
            // 3.0.
            if (secondPrice < 0.0001) secondPrice = biddingWin * 0.8;

            if (SdkConfig.debugMode) {
                String text = "Send Win notice, clearing price: " + SdkConfig.priceFormat.format(secondPrice);
                String info = BiddingUtils.concat5(bidding.getTag(), " [",
                        ((NetworkInfo) winBid.info).getLabel(), "] ", text);
                Log.println(Log.VERBOSE, "CAS.AI", info);
            }

            BidResult result = new BidResult(bidding, winBid, 0, secondPrice, winnerNetwork);
            result.notifyUnit(winBid);
            return;
        }

        if (loaded != null) {
            if (winBid != null) {
                if (SdkConfig.debugMode) {
                    String text = "Loss with " + SdkConfig.priceFormat.format(winBid.getCpm());
                    String info = BiddingUtils.concat5(bidding.getTag(), " [",
                            ((NetworkInfo) winBid.info).getLabel(), "] ", text);
                    Log.println(Log.DEBUG, "CAS.AI", info);
                }
            }
            // Every bidding unit gets a loss notice with code 103 and the waterfall's price and
            // network. The waterfall then goes through the loaded path.
            BidResult loss = new BidResult(bidding, null, 103, loaded.price,
                    loaded.getNetwork());
            loss.notifyLoss(bidding.units);
            if (SdkConfig.debugMode) {
                String text = "Won with " + SdkConfig.priceFormat.format(loaded.price);
                String info = BiddingUtils.concat5(waterfall.getLogName(), " [",
                        ((NetworkInfo) loaded.info).getLabel(), "] ", text);
                Log.println(Log.DEBUG, "CAS.AI", info);
            }
            waterfall.controller.scheduleLoaded();
            return;
        }

        // Takes the highest unit state strictly between 30 and 40 across both parts, or 30 when
        // there is none. Example: states 31, 35 and 42 give 35, which is then mapped to the
        // reported error code.
        int bestCode = 30;
        for (AdUnit unit : waterfall.units) {
            int code = unit.state;
            if (bestCode < code && code < 40) bestCode = code;
        }
        for (BidUnit unit : bidding.units) {
            int code = unit.state;
            if (bestCode < code && code < 40) bestCode = code;
        }
        int errorCode = StringDecoder.mapErrorCode(bestCode);
        InitializationImpl manager = this.manager;
        if (manager != null) {
            // When the manager still holds an active ad, loaded is reported instead of failure.
            // Failure is only sent from status 0.
            if (manager.activeAd != null) {
                scheduleLoaded();
            } else {
                if (status == 0) {
                    notifyFailed(errorCode, (byte) 2);
                }
            }
            AdsSettings settings = Sdk.settings;
            int limit = settings.loadingMode < 0 ? 2 : settings.loadingMode;
            if (limit != 5 && (waterfall.units.length != 0 || bidding.units.length != 0)) {
                // The retry wait grows linearly as delay / 10 * retryCount, and the count goes
                // back to 1 after passing 200. Example: a delay of 20000 gives 2000, 4000 and then
                // 6000 ms.
                if (retryCount > 200) retryCount = 0;
                retryCount++;
                int delay = StringDecoder.getRetryDelay(settings);
                scheduleAutoRequest(delay / 10 * retryCount);
            }
        }
    }

    /**
     * Reports loaded only once per status change. Banners update status but send no listener
     * callbacks.
     */
    public void notifyReady() {
        if (status == 1) return;
        status = 1;

        if (adType == AdType.Banner) return;
        InitializationImpl storage = this.manager;
        if (storage != null) {
            ObserverList listeners = storage.listeners;
            if (listeners != null) {
                ListNode next;
                for (ListNode dispatcher = listeners.head; dispatcher != null;
                        dispatcher = next) {
                    // Reads next before the callback so traversal survives a listener removing its
                    // own node. Listener exceptions are swallowed so every listener is called.
                    next = dispatcher.next;
                    try {
                        ((AdLoadListener) dispatcher.value).onAdLoaded(adType);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * Status 3 blocks even the log line, and an existing status 2 suppresses repeated callbacks.
     * Any other status is replaced by the argument.
     */
    public void notifyFailed(int errorCode, byte status) {
        if (this.status == 3) return;
        if (SdkConfig.debugMode) {
            String text = "Ads status: " + StringDecoder.getErrorMessage(errorCode);
            Log.println(Log.DEBUG, "CAS.AI", getTypeName() + ": " + text);
        }
        if (this.status == 2) return;
        this.status = status;

        if (adType == AdType.Banner) return;
        InitializationImpl storage = this.manager;
        if (storage != null) {
            ObserverList listeners = storage.listeners;
            if (listeners != null) {
                ListNode next;
                for (ListNode dispatcher = listeners.head; dispatcher != null;
                        dispatcher = next) {
                    next = dispatcher.next;
                    try {
                        ((AdLoadListener) dispatcher.value).onAdFailed(adType);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    public final void onUnitError(AdUnit unit, Throwable error) {
        Preconditions.checkParameter(unit, "unit");
        String sourceName = ((NetworkInfo) unit.info).getNet();
        getTypeName();

        // LastPage units only clear the manager's active ad
        if (Preconditions.areEqual(sourceName, "LastPage")) {
            InitializationImpl manager = this.manager;
            if (manager != null) manager.activeAd = null;
            return;
        }
        String reason = error.getMessage();
        if (reason == null) reason = error.toString();

        Waterfall waterfall = this.waterfallRequest;
        int length = waterfall.units.length;
        for (int i = 0; i < length; i++) {
            AdUnit wUnit = waterfall.units[i];
            if (Preconditions.areEqual(((NetworkInfo) wUnit.info).getNet(), sourceName)) {
                wUnit.setManager(null);
                StringDecoder.disposeSafely(wUnit);

                // Waterfall entries are replaced by fresh units that keep the info and CPM, with
                // state 71 and the error text. Bidding units below are disposed but stay in the
                // array with the same state and text.
                AdUnit newUnit = new com.velvovik.internal.mediation.BidUnit(wUnit.info, wUnit.getCpm());
                newUnit.state = 71;
                Preconditions.checkParameter(reason, "<set-?>");
                newUnit.message = reason;
                waterfall.units[i] = newUnit;
            }
        }

        BidUnit[] bidUnits = this.biddingRequest.units;
        length = bidUnits.length;
        for (int i = 0; i < length; i++) {
            BidUnit bUnit = bidUnits[i];
            if (Preconditions.areEqual(((NetworkInfo) bUnit.info).getNet(), sourceName)) {
                bUnit.setManager(null);
                StringDecoder.disposeSafely(bUnit);
                bUnit.state = 71;
                Preconditions.checkParameter(reason, "<set-?>");
                bUnit.message = reason;
            }
        }
    }

    /**
     * Clears the timer and the manager, so later startRequest calls return early.
     */
    public final void release() {
        CancellableTask timer = this.timer;
        if (timer != null) timer.cancel();
        timer = this.timer = null;
        this.manager = null;

        BidManager bidding = biddingRequest;
        bidding.contentLoader.cancel();
        BiddingFlow request = bidding.currentRequest;
        if (request != null) {
            // Clears the flow's task reference before dropping it from the manager.
            request.taskRef.target = null;
            bidding.currentRequest = null;
        }

        BidUnit[] units = bidding.units;
        for (BidUnit unit : units) unit.destroy();

        Waterfall waterfall = this.waterfallRequest;
        waterfall.queue.cancel();
        AdUnit[] array = waterfall.units;
        for (AdUnit unit : array) {
            if (unit instanceof MediationCache) {
                MediationCache cache = (MediationCache) unit;
                cache.setManager(null);
                StringDecoder.disposeSafely(cache);
            }
        }
        // Setting unitIndex to the array length marks the waterfall as finished.
        waterfall.unitIndex = array.length;
    }


}
