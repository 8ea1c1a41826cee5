// Stands in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardedAd: a load answers an ad or
// no fill; a show reports shown, impression, the reward, then dismissed, on the main thread.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class RewardedAd {
    public final ResponseInfo responseInfo;
    public FullScreenContentCallback callback;
    public OnPaidEventListener paidListener;

    public RewardedAd(String adUnitId) {
        responseInfo = new ResponseInfo("response-" + adUnitId);
    }

    /**
     * No network request is made, unlike the library: the context and request are ignored, and
     * AdRequest.fills on the unit id alone picks the ad or no fill.
     */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdRequest.fills(adUnitId)) callback.onAdLoaded(new RewardedAd(adUnitId));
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
     * The reward is always granted and a show never fails, whereas the library can fail to show
     * and rewards only when the user earns it.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback c = callback;
            if (c != null) {
                c.onAdShowedFullScreenContent();
                c.onAdImpression();
            }
            rewardListener.onUserEarnedReward(new RewardItem() {
            });
            if (c != null) c.onAdDismissedFullScreenContent();
        });
    }
}
