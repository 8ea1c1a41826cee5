/*
 * One Runnable class carrying a kind code and up to three untyped arguments; run switches on kind
 * to reach unrelated callbacks. Kind 0 finishes a MintegralBidder bid, kind 1 presents a consent
 * screen, and kind 2 handles an intent and completes a task. Kinds 3 to 5 forward their arguments
 * to methods of other SDK classes. Callers must pass arguments in the order each case casts them,
 * or run throws ClassCastException. Kind 6 is set only by the WebView constructor, and any kind
 * outside 0 to 5 falls into the WebView case.
 */
package com.velvovik.adapters.mintegral;

import android.app.Activity;
import android.content.Intent;
import android.webkit.ValueCallback;

import com.velvovik.internal.consent.ConsentFlow;
import com.velvovik.internal.consent.ConsentPresenter;
import com.velvovik.mediation.bidding.BidResult;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.o9;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;

import core.BidErrorParser;
import core.IntentHandler;
import core.PricePatterns;
import app.core.Preconditions;
import core.Pair;

public final class MintegralRunnableTask implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Arguments are stored as given; their types are checked only by the casts in run.
     */
    public MintegralRunnableTask(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * The script goes into arg3 and the callback into arg2, the order in which the default case
     * reads them back.
     */
    public MintegralRunnableTask(WebView webView, String script, ValueCallback callback) {
        this.kind = 6;
        this.arg1 = webView;
        this.arg3 = script;
        this.arg2 = callback;
    }

    @Override
    public final void run() {
        String value;
        switch (this.kind) {
            case 0:
                MintegralBidder mintegralBidder = (MintegralBidder) this.arg1;
                BidResponsed bidResponsed = (BidResponsed) this.arg2;
                String errorMessage = (String) this.arg3;
                Preconditions.checkNotNull(mintegralBidder, "this$0");
                // A null response means failure. BidErrorParser turns the message into an (error
                // code, text) pair, which is passed to notifyFailed.
                if (bidResponsed == null) {
                    Pair parse = BidErrorParser.parse(errorMessage);
                    String message = (String) parse.second;
                    mintegralBidder.notifyFailed(((Number) parse.first).intValue(), -1, message);
                    return;
                }
                String price = bidResponsed.getPrice();
                Preconditions.checkNotNullExpressionValue(price, "response.price");
                Double bidPrice = null;
                try {
                    // The price is parsed only when it matches the pattern; otherwise, or if
                    // parsing throws, bidPrice stays null. An empty price yields null either way,
                    // since parseDouble rejects it.
                    if (PricePatterns.DOUBLE.pattern.matcher(price).matches()) {
                        bidPrice = Double.parseDouble(price);
                    }
                } catch (NumberFormatException ignored) {
                }
                // Both an unusable price and a missing token first send a bidPriceNotHighest loss
                // notice through the response, then fail with code 0.
                if (bidPrice == null) {
                    bidResponsed.sendLossNotice(mintegralBidder.context, BidLossCode.bidPriceNotHighest());
                    value = new StringBuilder()
                        .append("Price is empty or not Double: ")
                        .append(bidResponsed.getPrice())
                        .toString();
                } else {
                    String bidToken = bidResponsed.getBidToken();
                    if (bidToken == null) {
                        bidResponsed.sendLossNotice(mintegralBidder.context, BidLossCode.bidPriceNotHighest());
                        errorMessage = "AdMarkup is empty with price: " + bidPrice;
                        Preconditions.checkNotNull(errorMessage, "message");
                        mintegralBidder.notifyFailed(0, -1, errorMessage);
                        return;
                    }
                    // Storing the token on the shared mbIds passes it to whichever loader
                    // createLoader builds from the same ids.
                    mintegralBidder.mbIds.setBidToken(bidToken);
                    String bidId = bidResponsed.getBidId();
                    Preconditions.checkNotNullExpressionValue(bidId, "response.bidId");
                    String cur = bidResponsed.getCur();
                    Preconditions.checkNotNullExpressionValue(cur, "response.cur");
                    // The bid result is filled before notifyLoaded, so listeners see price,
                    // currency and token when they are called.
                    mintegralBidder.bidResult = new BidResult(bidId, cur, bidPrice.doubleValue(), bidToken, 3);
                    mintegralBidder.bidResponse = bidResponsed;
                    // The bid stays valid for 300000 ms (five minutes); until then, onBidNotice
                    // ignores loss notices.
                    mintegralBidder.expireTime = System.currentTimeMillis() + 300000;
                    mintegralBidder.notifyLoaded();
                    return;
                }
                Preconditions.checkNotNull(value, "message");
                mintegralBidder.notifyFailed(0, -1, value);
                return;
            case 1:
                ConsentFlow consentHost = (ConsentFlow) this.arg1;
                ConsentPresenter consentPlatform = (ConsentPresenter) this.arg2;
                Activity activity = (Activity) this.arg3;
                Preconditions.checkNotNull(consentHost, "this$0");
                Preconditions.checkNotNull(consentPlatform, "$platform");
                Preconditions.checkNotNull(activity, "$it");
                // Presents only if the host's target is still this presenter and the presenter
                // still holds this activity; otherwise the task does nothing.
                if (Preconditions.areEqual((ConsentPresenter) consentHost.target, consentPlatform) && Preconditions.areEqual(activity, consentPlatform.activity)) {
                    consentPlatform.present(activity);
                    return;
                }
                return;
            case 2:
                IntentHandler intentHandler = (IntentHandler) this.arg1;
                Intent intent = (Intent) this.arg2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg3;
                try {
                    intentHandler.handleIntent(intent);
                    // The task is completed with null whether handleIntent returns or throws; a
                    // throwable is then rethrown to the executor.
                    taskCompletionSource.setResult(null);
                    return;
                } catch (Throwable th) {
                    taskCompletionSource.setResult(null);
                    throw th;
                }
            case 3:
                // Kinds 3 to 5 do no work of their own beyond casts, and for kind 3 null checks,
                // before handing the three arguments on.
                o9 nativeAdAdapter = (o9) this.arg1;
                AdapterNativeAdData adapterNativeAdData = (AdapterNativeAdData) this.arg2;
                AdapterNativeAdViewBinder adapterNativeAdViewBinder = (AdapterNativeAdViewBinder) this.arg3;
                Preconditions.checkNotNull(nativeAdAdapter, "this$0");
                Preconditions.checkNotNull(adapterNativeAdData, "$adapterNativeAdData");
                Preconditions.checkNotNull(adapterNativeAdViewBinder, "$nativeAdViewBinder");
                nativeAdAdapter.K(adapterNativeAdData, adapterNativeAdViewBinder);
                return;
            case 4:
                LoadOperationState.b((LoadOperationState) this.arg1, (UnityAds.UnityAdsLoadError) this.arg2, (String) this.arg3);
                return;
            case 5:
                SdkProperties.a((IUnityAdsInitializationListener) this.arg1, (UnityAds.UnityAdsInitializationError) this.arg2, (String) this.arg3);
                return;
            default:
                WebView.a((WebView) this.arg1, (String) this.arg3, (ValueCallback) this.arg2);
                return;
        }
    }
}
