package com.velvovik.mediation;

import android.view.View;

import app.core.AdContext;

/**
 * A banner (or native) agent: the loaded ad is a view. sizeId: 0 banner, 1 leaderboard, 2 MREC; the creating adapter sets them.
 */
public class BaseAdapter extends MediationCache {

    public int sizeId;
    public AdContext adSize;
    public boolean isBanner = true;
    /** Set while the banner has opened full screen content. */
    public final java.util.concurrent.atomic.AtomicBoolean isFullScreen = new java.util.concurrent.atomic.AtomicBoolean();
    public boolean bidRequired;
    public NativeAdContent nativeContent;

    public BaseAdapter(String placementId) {
        super(placementId);
    }

    public View getView() {
        return getAdView();
    }

    public View getAdView() {
        return null;
    }

    public void clearAd() {
    }

    /** The banner's size in pixels (320x50, 728x90 leaderboard or 300x250 MREC dp), centered. */
    public final android.widget.FrameLayout.LayoutParams createLayoutParams() {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Any sizeId other than 1 or 2 falls back to 320x50. For example, an MREC at density 2.0
        // gives 600x500 pixels; the cast drops fractions.
        int width = sizeId == 1 ? 728 : sizeId == 2 ? 300 : 320;
        int height = sizeId == 1 ? 90 : sizeId == 2 ? 250 : 50;
        return new android.widget.FrameLayout.LayoutParams((int) (width * density), (int) (height * density), android.view.Gravity.CENTER);
    }

    @Override
    public void disposeAd() {
        // super clears the tracker and the loaded state first, then the view. The content is taken
        // out of the field before it is destroyed, so destroy runs at most once.
        super.disposeAd();
        clearAd();
        NativeAdContent content = nativeContent;
        nativeContent = null;
        if (content != null) onDestroyContent(content);
    }

    public void onAdContentLoaded(NativeAdContent content) {
        nativeContent = content;
        onAdLoaded();
    }

    public void onDestroyContent(Object content) {
        if (content instanceof NativeAdContent) ((NativeAdContent) content).destroy();
    }
}
