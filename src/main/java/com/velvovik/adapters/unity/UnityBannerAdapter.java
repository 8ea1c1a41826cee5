/*
 * Requests a Unity banner for one placement, with the size chosen from sizeId, and reports whether
 * it loaded back to the base adapter. Each requestAd builds a new BannerView, keeps it in the
 * banner field, registers this adapter as its listener and loads it under a fresh random object
 * id. The listener callbacks become onAdLoaded or a failure call. A failed load or clearAd passes
 * the current view to releaseLater and nulls the field, so getAdView returns null until the next
 * request.
 */
package com.velvovik.adapters.unity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.mediation.BaseAdapter;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.services.banners.BannerErrorCode;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.UUID;

public final class UnityBannerAdapter extends BaseAdapter
        implements BannerView.IListener {

    public BannerView banner;

    public UnityBannerAdapter(@NonNull String placementId) {
        super(placementId);
        isBanner = true;
    }

    @Override
    public final void release(@Nullable Object ad) {
        super.release(ad);
        // super.release runs for any object, but destroy runs only when the object is a
        // BannerView.
        if (ad instanceof BannerView) ((BannerView) ad).destroy();
    }

    @Override
    public final void requestAd() {
        UnityBannerSize bannerSize;
        // sizeId 1 gives a leaderboard and 2 gives 300x250. Any other value falls back to the
        // standard size.
        switch (sizeId) {
            case 1:
                bannerSize = UnityBannerSize.Companion.getLeaderboard();
                break;
            case 2:
                bannerSize = new UnityBannerSize(300, 250);
                break;
            default:
                bannerSize = UnityBannerSize.Companion.getStandard();
                break;
        }
        // The view is kept in the field so getAdView, clearAd and the failure callback can reach
        // it after this method returns.
        BannerView banner = new BannerView(getContext(), placementId, bannerSize);
        this.banner = banner;
        banner.setListener(this);
        // A new object id is made on every request and carried in the load options, so each load
        // is tagged with its own id.
        objectId = UUID.randomUUID().toString();
        UnityAdsLoadOptions loadOptions = new UnityAdsLoadOptions();
        loadOptions.setObjectId(objectId);
        banner.load(loadOptions);
    }

    @Override
    public final void clearAd() {
        super.clearAd();
        releaseLater(banner);
        banner = null;
    }

    @Override
    public final void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo) {
        // Releases the view held in the field, not the banner parameter of the callback.
        releaseLater(this.banner);
        this.banner = null;
        if (errorInfo == null) {
            fail(0, -1, "Unknown error");
        } else if (errorInfo.errorCode == BannerErrorCode.NO_FILL) {
            // NO_FILL maps to failWithReason(3). Any other error code fails with Unity's error
            // message.
            failWithReason(3);
        } else {
            fail(0, -1, errorInfo.errorMessage);
        }
    }

    @Override
    public final void onBannerLoaded(BannerView banner) {
        onAdLoaded();
    }

    @Override
    public final void onBannerLeftApplication(BannerView banner) {
    }

    @Nullable
    @Override
    public final View getAdView() {
        // This is null before the first request and after clearAd or a failed load.
        return banner;
    }
}
