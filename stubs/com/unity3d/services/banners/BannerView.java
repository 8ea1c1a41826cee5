// Stands in for Unity Ads' com.unity3d.services.banners.BannerView: a load answers loaded, or NO_FILL for an empty
// placement id, on the main thread.
package com.unity3d.services.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAdsLoadOptions;

public final class BannerView extends FrameLayout {
    public final String placementId;
    public final UnityBannerSize size;
    public IListener listener;
    public boolean destroyed;

    public BannerView(Context context, String placementId, UnityBannerSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches nothing and ignores options; only an empty or null placement id fails, unlike the
     * real banner, which requests an ad.
     */
    public void load(UnityAdsLoadOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            if (placementId == null || placementId.isEmpty()) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill", BannerErrorCode.NO_FILL));
            } else {
                listener.onBannerLoaded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface IListener {
        void onBannerLoaded(BannerView banner);

        void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView banner);
    }
}
