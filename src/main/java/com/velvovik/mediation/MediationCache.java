/*
 * Base agent for one ad. A subclass loads through requestAd or loadAd and reports back through
 * onAdLoaded or a failLoad variant; these set state, retryTime and message, then notify the
 * listener. Showing needs state 3. Network events (shown, impression, revenue, click, completion,
 * close, show failure) are forwarded only while ownerRef holds a live AdContentTracker; otherwise
 * they are dropped. The many one-line aliases all route to the same few methods.
 */
package com.velvovik.mediation;

import android.app.Activity;
import android.util.Log;

import com.velvovik.internal.content.AdContentTracker;
import com.velvovik.internal.content.AdSessionData;
import com.velvovik.internal.content.ContentActionTask;
import com.velvovik.internal.impl.DeferredAction;
import com.velvovik.internal.mediation.MediationContext;
import com.velvovik.internal.mediation.MediationListener;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.sdk.base.AdExecutors;

import java.lang.ref.WeakReference;

import app.core.AdType;
import app.core.CompositeAdapter;
import app.core.Descriptor;

/**
 * A network agent that loads and shows one ad. Load results go to the listener (the waterfall or
 * a bid unit); show events go to the show tracker held weakly in ownerRef.
 */
public class MediationCache extends AdUnit implements Descriptor {

    public MediationListener listener;
    /**
     * Its target holds a WeakReference to the AdContentTracker showing this ad, or null.
     */
    public final CompositeAdapter ownerRef = new CompositeAdapter((Object) null);
    public boolean allowOffline;
    public boolean restricted;
    public boolean autoLoad = true;
    public String creativeId;
    public int loadState;
    public String responseId;
    public String objectId;
    /** Loads only when asked (no automatic reload). */
    public boolean isManual;
    public boolean isPending;
    /** 0 floor price, 1 bid price, 2 unknown price. */
    public int priceAccuracy;
    public AdUnit bidding;

    public MediationCache(String placementId) {
        super(placementId, null);
    }

    /**
     * Only binds price, info and listener; nothing is requested until onScheduled or load().
     */
    public void load(MediationListener listener, double price, AdapterInfo info) {
        this.price = price;
        this.info = info;
        initialize(listener);
    }

    public final void initialize(MediationListener listener) {
        this.listener = listener;
        // A listener that is also a MediationContext becomes the manager, which decides getAdType;
        // setLoadListener changes only the listener.
        if (listener instanceof MediationContext) setManager((MediationContext) listener);
    }

    public final void setLoadListener(MediationListener listener) {
        this.listener = listener;
    }

    public final void setBidding(AdUnit bidding) {
        this.bidding = bidding;
    }

    public boolean isAdCached() {
        return state == 3;
    }

    public boolean isReady() {
        // A cached ad still attached to a showing tracker is not ready to show again.
        return isAdCached() && getShowingAd() == null;
    }

    public final boolean isAdReady() {
        return isReady();
    }

    /** A ready agent is reported to its listener again, as the waterfall waits for a callback. */
    public final void reset() {
        MediationListener listener = this.listener;
        if (listener != null) listener.onMediationReady(this);
    }

    public final AdContentTracker getShowingAd() {
        WeakReference<?> ref = (WeakReference<?>) ownerRef.target;
        return ref != null ? (AdContentTracker) ref.get() : null;
    }

    @Override
    public final void onScheduled() {
        // The state goes to 2 before the request so onDelayElapsed can time it out. A missing
        // activity fails with code 0 and a 5-second retry. Any other throw fails with code 0 and a
        // 360000 ms retry. Both end in state 30.
        state = 2;
        message = "";
        try {
            requestAd();
        } catch (android.content.ActivityNotFoundException e) {
            failLoad(0, 5000, "Required Activity context");
        } catch (Throwable e) {
            failLoad(0, 360000, e.toString());
        }
    }

    @Override
    public final void onDelayElapsed() {
        // Only a load still in progress is failed; a result that arrived first wins. Code 40 gives
        // state 40 and the 10-second default retry.
        if (state == 2) failLoad(40, -1, "Timeout");
    }

    /** Starts a load; agents override it or loadAd, which then runs on the main thread. */
    public void requestAd() {
        startLoading();
    }

    public final void startLoading() {
        AdExecutors.post(new DeferredAction(this, (byte) 11, null, null, 1));
    }

    public final void startRequest() {
        startLoading();
    }

    public final void performLoad() {
        startLoading();
    }

    /** Starts loading for the listener it was bound to (a bid's agent). */
    public final void load() {
        onScheduled();
    }

    public final android.content.Context getContext() {
        return ((com.velvovik.internal.services.ContextService) SdkConfig.contextService).getContext();
    }

    /** The resumed activity; networks that need one fail the load with ActivityNotFoundException. */
    public final Activity getActivity() {
        Activity activity = ((com.velvovik.internal.services.ContextService) SdkConfig.contextService).getActivity();
        if (activity == null) throw new android.content.ActivityNotFoundException("Required Activity context");
        return activity;
    }

    public void loadAd() {
        failLoad(6, -1, "Format not supported");
    }

    public void onAdLoaded() {
        if (state == 3) return;
        state = 3;
        message = "";
        logEvent("Loaded");
        MediationListener listener = this.listener;
        if (listener != null) listener.onMediationReady(this);
    }

    /** Codes below 30 are network error codes (0 internal, 2 no connection, 3 no fill, 6 config). */
    public final void failLoad(int code, int delay, String error) {
        // Codes 30 to 40 pass through, 1004 maps to 40 and 1001 to 33. Other codes are clamped to
        // 0..9 and offset by 30: no fill 3 gives 33, no connection 2 gives 32, -1 gives 30 and 25
        // gives 39.
        state = code >= 30 && code <= 40 ? code : code == 1004 ? 40 : code == 1001 ? 33 : 30 + Math.min(Math.max(code, 0), 9);
        // retryTime is wall-clock time. A negative delay means the 10-second default, so a timeout
        // at time t holds the unit back until t + 10000.
        retryTime = System.currentTimeMillis() + (delay < 0 ? 10000 : delay);
        message = error == null ? "" : error;
        logEvent("Load failed: " + message);
        MediationListener listener = this.listener;
        // The listener is told only after state and message are set, so it reads the final
        // failure.
        if (listener != null) listener.onMediationFailed(this);
    }

    public final void failLoad(int code) {
        failLoad(code, -1, code == 2 ? "No connection" : code == 3 ? "No fill" : "Internal error");
    }

    public final void onAdFailedToLoad(int code) {
        failLoad(code);
    }

    public final void failWithReason(int code) {
        failLoad(code);
    }

    public final void onAdFailedToLoad(int code, int delay, String error) {
        failLoad(code, delay, error);
    }

    public final void onAdFailedToLoadDelayed(int code, int delay, String error) {
        failLoad(code, delay, error);
    }

    public final void onAdFailedToLoadWithMessage(int code, int delay, String error) {
        failLoad(code, delay, error);
    }

    public final void setFailed(int code, int delay, String error) {
        failLoad(code, delay, error);
    }

    public final void fail(int code, int delay, String error) {
        failLoad(code, delay, error);
    }

    /** Shows the loaded ad; runs on the main thread (TaskRunner 9). */
    public void show(Activity activity) throws Exception {
        // Any state but 3, such as a failed or still loading agent, throws before the network is
        // asked.
        if (!isAdCached()) throw new IllegalStateException("Ad are not ready");
        showAd(activity);
    }

    public void showAd(Activity activity) throws Exception {
        // Agents that cannot show keep this default, which reports a show failure to the tracker.
        onAdNotReadyToShow();
    }

    public final void onAdNotReadyToShow() {
        onShowFailed(new IllegalStateException("Ad are not ready"));
    }

    public final void onShowNotReady() {
        onAdNotReadyToShow();
    }

    public final void onAdFailedToShow(Throwable error) {
        onShowFailed(error);
    }

    public final void failShow(Throwable error) {
        onShowFailed(error);
    }

    public final void onShowFailed(Throwable error) {
        AdContentTracker tracker = getShowingAd();
        // With no tracker attached, the failure is dropped.
        if (tracker != null) AdExecutors.post(new DeferredAction(this, (byte) 12, tracker, error, 1));
    }

    public final void onAdOpened() {
        onAdShown();
    }

    public final void onAdShown() {
        AdContentTracker tracker = getShowingAd();
        if (tracker == null) return;
        logEvent("Shown");
        AdSessionData data = new AdSessionData(this);
        // Bit 2 of the tracker's flags suppresses the impression here; the ContentActionTask of
        // kind 5 is scheduled either way.
        if ((tracker.adFlags & 2) == 0) tracker.recordImpression(this, data);
        new ContentActionTask(tracker.sink).schedule(5, data);
    }

    public final void onAdImpression() {
        AdContentTracker tracker = getShowingAd();
        if (tracker != null && (tracker.adFlags & 2) == 0) tracker.recordImpression(this, new AdSessionData(this));
    }

    /** Revenue of one impression in USD; the agent keeps it as a price per thousand. */
    public final void onAdRevenuePaid(double revenue, int precision) {
        onRevenue(revenue, precision);
    }

    public final void onRevenue(double revenue, int precision) {
        // Per-impression revenue is stored as a price per thousand, so 0.0025 USD becomes a price
        // of 2.5. onAdImpression runs after price and accuracy are set.
        price = revenue * 1000.0;
        priceAccuracy = precision;
        onAdImpression();
    }

    public final void onAdClicked() {
        AdContentTracker tracker = getShowingAd();
        if (tracker == null) return;
        logEvent("Clicked");
        tracker.sendAnalyticsEvent("Click", this);
        new ContentActionTask(tracker.sink).schedule(6, null);
    }

    public final void onAdCompleted() {
        AdContentTracker tracker = getShowingAd();
        // Only sets bit 4 on the tracker; nothing is posted.
        if (tracker != null) tracker.adFlags |= 4;
    }

    public final void onAdClosed() {
        AdContentTracker tracker = getShowingAd();
        if (tracker != null) AdExecutors.post(new DeferredAction(this, (byte) 4, tracker, null, 1));
    }

    /** Drops the loaded ad; agents release their network objects here. */
    public void disposeAd() {
        ownerRef.target = null;
        // Failed states (30 and up) are kept, so retryTime still holds back the next request; only
        // loading and loaded return to idle.
        if (state == 3 || state == 2) state = 0;
    }

    public void onDestroy() {
        disposeAd();
    }

    @Override
    public void destroy() {
        // Clearing the listener first means a load result arriving after destruction reaches
        // nobody, since onAdLoaded and failLoad check it for null.
        listener = null;
        onDestroy();
    }

    public void release(Object target) {
    }

    public final void releaseLater(Object target) {
        // Null targets are skipped; release runs later through AdExecutors.post, not inside this
        // call.
        if (target != null) AdExecutors.post(() -> release(target));
    }

    public final void logEvent(String event) {
        if (SdkConfig.debugMode) Log.println(Log.DEBUG, "CAS.AI", getTag() + event);
    }

    public final void logMessage(String text) {
        Log.println(Log.DEBUG, "CAS.AI", getTag() + text);
    }

    public final void logWarning(String text) {
        Log.println(Log.WARN, "CAS.AI", getTag() + text);
    }

    public final void logAction(String action, boolean verbose) {
        // Priority 2 is Log.VERBOSE and 3 is Log.DEBUG. Both print only in debug mode, while
        // logMessage and logWarning always print.
        if (SdkConfig.debugMode) Log.println(verbose ? 2 : 3, "CAS.AI", getTag() + action);
    }

    private String getTag() {
        // For example "Interstitial [key] ", using the info's unit key, or the placement id when
        // no info is set; without a manager the type reads as Interstitial.
        return getAdType().name() + " [" + (info != null ? info.getUnitKey() : placementId) + "] ";
    }

    /**
     * The Descriptor view maps the fields: getLabel is the placement id, getCode the price
     * accuracy, getState the ad type, getUrl the network, getHost the creative id and getWeight
     * the price.
     */
    @Override
    public final String getLabel() {
        return placementId;
    }

    @Override
    public final int getCode() {
        return priceAccuracy;
    }

    @Override
    public final AdType getState() {
        return getAdType();
    }

    @Override
    public final String getUrl() {
        return getNetwork();
    }

    @Override
    public final String getHost() {
        return creativeId;
    }

    @Override
    public final double getWeight() {
        return price;
    }
}
