// Stands in for Google Mobile Ads' com.google.android.gms.ads.admanager.AdManagerInterstitialAd: a load
// answers an ad or no fill; a show reports shown, impression, then dismissed, on the main thread.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class AdManagerInterstitialAd {
    public final ResponseInfo responseInfo;
    public FullScreenContentCallback callback;
    public OnPaidEventListener paidListener;

    public AdManagerInterstitialAd(String adUnitId) {
        responseInfo = new ResponseInfo("response-" + adUnitId);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdRequest.fills(adUnitId)) callback.onAdLoaded(new AdManagerInterstitialAd(adUnitId));
            else callback.onAdFailedToLoad(LoadAdError.noFill());
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    /**
     * Nothing is displayed and the activity is unused; the three callbacks fire back to back in
     * one posted task, and the paid listener is never called.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback c = callback;
            if (c == null) return;
            c.onAdShowedFullScreenContent();
            c.onAdImpression();
            c.onAdDismissedFullScreenContent();
        });
    }
}
