/*
 * Drives one attempt to show a full-screen ad for a MediationRequest. show finds an Activity and
 * refuses while another show started less than 10 seconds ago or the app is paused. It then takes
 * the better-priced ready agent from the waterfall or bidding, or falls back to the integration
 * agent, a redirect to interstitial, or a last-page ad. If none of these is available, failShow
 * reports the reason. presentAgent makes this controller the static current and posts the agent's
 * show task. The close and failure callbacks act only while this controller is current: they reset
 * the shared state, notify the sink through ContentActionTask codes, and finishShow disposes the
 * agent and restarts loading. A failed show retries with a new controller.
 */
package com.velvovik.internal.content;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.velvovik.internal.bidding.BidManager;
import com.velvovik.internal.bidding.BiddingUtils;
import com.velvovik.internal.impl.InitializationImpl;
import com.velvovik.internal.integration.IntegrationAgent;
import com.velvovik.internal.integration.IntegrationContent;
import com.velvovik.internal.lastpagead.LastPageAgent;
import com.velvovik.internal.mediation.MediationContext;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.mediation.Waterfall;
import com.velvovik.internal.services.AnalyticsService;
import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.internal.services.ReturnAdHandler;
import com.velvovik.mediation.AdUnit;
import com.velvovik.mediation.MediationCache;
import com.velvovik.mediation.bidding.BidUnit;
import com.velvovik.sdk.base.AdExecutors;
import com.velvovik.sdk.base.CancellableTask;

import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import app.core.AdCallback;
import app.core.AdType;
import app.core.LastPageAd;
import app.core.Logger;
import app.core.StringDecoder;
import app.core.ListNode;
import app.core.ObserverList;
import core.Sdk;
import app.core.TaskRunner;

public final class AdShowController extends AdContentTracker {

    public AdShowController(MediationRequest controller, AdCallback sink) {
        super(controller, sink);
    }

    /**
     * The single controller whose ad is on screen. It is static, so only one show can run at a
     * time across all ad types.
     */
    public static AdShowController current;
    public static CancellableTask pendingTask;
    public MediationCache agent;
    /**
     * Passed as the first argument to AdExecutors.postDelayed, and copied into every retry or
     * redirect.
     */
    public int showAttempts;
    /**
     * Compared with the current controller's value to block a new show within 10 seconds.
     */
    public long showTimestamp;
    /**
     * Runnables waiting for the show to end; reset runs and clears them.
     */
    public final ObserverList completionQueue = new ObserverList(3, 0);

    public static final AtomicLong lastInterstitialTime = new AtomicLong(0);

    @Override
    public final void onAdShowFailed(MediationCache agent, Throwable error) {
        // adFlags is overwritten even when this is a stale controller, before the current check.
        adFlags = 3;
        // Callbacks for a controller that is no longer current are ignored.
        if (!Objects.equals(this, current)) return;

        agent.logMessage("Show failed: " + error);
        agent.fail(30, -1, String.valueOf(error.getMessage()));

        reset();

        sendAnalyticsEvent("Fail:" + error, agent);
        // Only Exception, not Error, is forwarded to the request as a unit error.
        if (error instanceof Exception) controller.onUnitError(agent, error);

        finishShow(agent);

        // The retry uses a new controller with the same request, sink and attempt count. reset has
        // already cleared current, so the 10-second guard does not block it.
        AdShowController controller = new AdShowController(this.controller, this.sink);
        controller.showAttempts = showAttempts;
        controller.show(null);
    }

    @Override
    public final void onAdClosed(MediationCache agent) {
        if (!Objects.equals(this, current)) return;

        ReturnAdHandler info = SdkConfig.returnAd;
        if (info != null) {
            // The return ad is held off until 10 seconds after this close.
            info.notBefore = System.currentTimeMillis() + 10000;
        }
        MediationRequest controller = this.controller;
        if (controller.adType == AdType.Interstitial) {
            lastInterstitialTime.set(System.currentTimeMillis());
        }

        reset();

        // Interstitials always count as completed on close; other types do only when adFlags bit 4
        // is set. Code 1 is scheduled before code 2, the close.
        if ((adFlags & 4) == 4 || controller.adType == AdType.Interstitial) {
            agent.logEvent("Completed");
            new ContentActionTask(sink)
                    .schedule(1, kotlin.Unit.INSTANCE);
        }

        agent.logEvent("Closed");
        sendAnalyticsEvent("Closed", agent);
        new ContentActionTask(sink)
                .schedule(2, kotlin.Unit.INSTANCE);

        finishShow(agent);
    }

    public final void failShow(int code, String message) {
        // Code 0 is not logged in debug mode, but the sink still receives code 3 with the error
        // text.
        String error = StringDecoder.getErrorMessage(code);
        MediationRequest controller = this.controller;
        if (code != 0 && SdkConfig.debugMode) {
            Log.println(Log.DEBUG, "CAS.AI", controller.getTypeName() + ": " + "Show Failed: ".concat(error));
        }
        new ContentActionTask(sink)
                .schedule(3, error);
        // A null message skips analytics, so the stale-controller failure below reaches only the
        // sink. Otherwise ShowSkipped is sent when flag 16 is set.
        if (message != null) {
            AnalyticsService service = SdkConfig.analytics;
            String adName = controller.adType.name();
            if ((service.flags & 16) == 16) {
                Bundle bundle = new Bundle();
                bundle.putString("ad", adName);
                bundle.putString("action", "ShowSkipped");
                bundle.putString("msg", message);
                service.sendBundle(bundle, "CAS_Fail");
            }
        }
    }

    public final void show(@Nullable Activity activity) {
        MediationRequest controller = this.controller;
        InitializationImpl owner = controller.manager;
        if (owner == null) {
            return;
        }
        // An explicit activity is stored weakly in the request. Otherwise the request's context is
        // used, then the context service's activity. If none is found, the show fails with
        // NoContext.
        if (activity != null) {
            controller.contextRef.target = new WeakReference<>(activity);
        } else {
            Context context = controller.getContext();
            activity = context instanceof Activity
                    ? (Activity) context
                    : null;

            if (activity == null) {
                activity = ((ContextService) SdkConfig.contextService).getActivity();
                if (activity == null) {
                    Logger.log(Log.ERROR, controller.getTypeName(), ": Activity to present ads are lost");
                    failShow(0, "NoContext");
                    return;
                }
            }
        }

        long now = System.currentTimeMillis();
        showTimestamp = now;

        if (current != null) {
            // Example: if the current show started at t=1000, a show at t=8000 fails with 2002,
            // while one at t=12000 makes the old controller report failure and continues.
            if (current.showTimestamp + 10000 >= now) {
                AdUnit shown = current.agent;
                failShow(2002, "Displayed:" + (shown != null ? shown.getUnitId() : null));
                return;
            }

            String message = "Visible ads skipped after timeout: " + (showTimestamp - current.showTimestamp);
            Log.println(Log.ERROR, "CAS.AI", controller.getTypeName() + ": " + message);
            current.failShow(0, null);
        }

        // A paused app fails with 2003.
        if (SdkConfig.isPaused()) {
            failShow(2003, "AppPaused");
            return;
        }

        Waterfall waterfallRequest = controller.waterfallRequest;
        MediationCache best = waterfallRequest.findReadyAgent();
        BidManager biddingRequest = controller.biddingRequest;
        MediationCache topBidder = biddingRequest.findReadyAd();
        // The bidder wins only with a strictly higher price, so a tie such as 1.2 against 1.2 goes
        // to the waterfall.
        if (topBidder != null && (best == null || best.price < topBidder.price)) {
            if (SdkConfig.debugMode) {
                Log.println(Log.VERBOSE, "CAS.AI", BiddingUtils.concat4(biddingRequest.getTag(),
                        " [", ((NetworkInfo) topBidder.info).getUnitKey(), "] Prepare to present"));
            }

            best = topBidder;

            // The winning agent is detached from its bid unit so that bidding will not hand it out
            // again.
            BidUnit entry = null;
            for (BidUnit bid : biddingRequest.units) {
                if (Objects.equals(bid.agent, best)) {
                    entry = bid;
                    break;
                }
            }

            if (entry != null) {
                entry.agent = null;
                entry.onAgentDetached();
            }

        } else if (best != null) {
            if (SdkConfig.debugMode) {
                Log.println(Log.VERBOSE, "CAS.AI", BiddingUtils.concat4(
                        waterfallRequest.getLogName(),
                        " [", ((NetworkInfo) best.info).getUnitKey(),
                        "] Prepare to present"));
            }

            // For banners, the shown agent's waterfall slot is replaced by a new BidUnit built
            // from its info and price. If the agent is not in the array, only a warning is logged.
            if (waterfallRequest.type == AdType.Banner) {
                int index = java.util.Arrays.asList(waterfallRequest.units).indexOf(best);
                if (index < 0) {
                    Log.println(Log.WARN, "CAS.AI", BiddingUtils.concat4(
                            waterfallRequest.getLogName(),
                            " [", ((NetworkInfo) best.info).getUnitKey(),
                            "] Try Free detached agent from waterfall"));
                } else {
                    AdUnit[] array = waterfallRequest.units;
                    array[index] = new com.velvovik.internal.mediation.BidUnit(best.info, best.getPrice());
                    waterfallRequest.setListener(array[index]);
                }
            }
        }

        if (best != null) {
            presentAgent(best, activity);
            return;
        }

        // A disabled SDK shows the integration screen, labelled NoNet or WithNet depending on
        // connectivity.
        if (SdkConfig.disabled) {
            IntegrationContent wrap = new IntegrationContent(activity, owner);
            presentAgent(new IntegrationAgent(wrap, waterfallRequest, new NetworkInfo("LastPage",
                    !SdkConfig.network.isConnected() ? "NoNet" : "WithNet",
                    12)), activity);
            return;
        }

        // A rewarded ad that is not ready is redirected to the interstitial request unless the
        // setting is explicitly FALSE; a null setting allows the redirect.
        if (controller.adType == AdType.Rewarded && !Objects.equals(Sdk.settings.allowInterForRewarded, Boolean.FALSE)) {
            if (SdkConfig.debugMode) {
                Logger.log(Log.DEBUG, controller.getTypeName(),
                        ": Ad not ready. But impression redirected to Interstitial Ad");
            }
            AdShowController ad = new AdShowController(owner.interstitialMediation, sink);
            ad.showAttempts = showAttempts;
            ad.show(activity);
            return;
        }

        LastPageAd lastPageAd = owner.lastPageAd;
        if (lastPageAd != null) {
            presentAgent(new LastPageAgent(lastPageAd, waterfallRequest, new NetworkInfo("LastPage",
                    !SdkConfig.network.isConnected() ? "NoNet" : "WithNet",
                    12)), activity);
            return;
        }

        // With nothing to show, the reason is chosen in order. No units at all gives 6/NoConfig.
        // An exhausted waterfall with no bid request and an idle loader gives NoNet or NoFill.
        // Anything else is still loading and gives 1001/Loading.
        reset();

        AdUnit[] units = waterfallRequest.units;
        if (units.length == 0 && biddingRequest.units.length == 0) {
            failShow(6, "NoConfig");
        } else if (waterfallRequest.unitIndex >= units.length
                && biddingRequest.currentRequest == null && !biddingRequest.contentLoader.isActive()) {
            if (!SdkConfig.network.isConnected()) {
                failShow(2, "NoNet");
            } else {
                failShow(1001, "NoFill");
            }
        } else {
            failShow(1001, "Loading");
        }
        // Passing null skips disposal but still restarts loading.
        finishShow(null);
    }

    public final void presentAgent(MediationCache agent, Activity activity) {
        // current is set before the task is posted so that the agent's callbacks pass the current
        // check.
        current = this;
        this.agent = agent;

        sendAnalyticsEvent("TryShow", agent);
        agent.logAction("Try show", true);
        agent.loadState = 0;
        // The agent keeps a weak reference back to this controller, so its callbacks reach it
        // without keeping it alive.
        agent.ownerRef.target = new WeakReference<>(this);

        AdExecutors.postDelayed(showAttempts, new TaskRunner(9, agent, activity));
    }

    public final void finishShow(MediationCache agent) {
        if (agent != null) {
            // After disposal, the agent is handed back to its mediation context's listener, if it
            // has a context.
            StringDecoder.disposeSafely(agent);

            MediationContext context = agent.getMediationContext();
            if (context != null) context.setListener(agent);
        }

        int configStatus = Sdk.settings.loadingMode;
        // A negative loadingMode counts as 2. Mode 5 does not reload after a show. Status 4 is
        // kept; any other status is set to 0 before the request restarts.
        if ((configStatus < 0 ? 2 : configStatus) != 5) {
            MediationRequest controller = this.controller;
            if (controller.status != 4) {
                controller.status = 0;
            }
            controller.startRequest();
        }
    }

    public final void reset() {
        current = null;
        agent = null;

        if (pendingTask != null) pendingTask.cancel();
        pendingTask = null;

        ObserverList queue = completionQueue;
        ListNode node = queue.head;
        // The list head is cleared before the callbacks run, so the queue is already empty while
        // they execute.
        queue.head = null;
        ListNode next;
        for (; node != null; node = next) {
            next = node.next;
            try {
                ((Runnable) node.value).run();
            } catch (Throwable ignored) {
                // one failing callback must not stop the remaining ones
            }
        }

        MediationRequest controller = this.controller;
        int configStatus = Sdk.settings.loadingMode;
        // In loading mode 5, the request is also told that loading failed with 1001.
        if ((configStatus < 0 ? 2 : configStatus) == 5) {
            controller.notifyFailed(1001, (byte) 3);
        }
    }
}
