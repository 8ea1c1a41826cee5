/*
 * Loads one Mintegral native ad from a bid token. The same object is the native load listener and
 * the media-view listener given to each ad. loadAd builds the handler from the unit's native
 * properties and starts the bid load. onAdLoaded records the creative id and posts a TaskRunner
 * carrying the campaign list, while load errors are parsed into a code and message. disposeAd
 * clears nativeAd and adView and destroys the ad through onDestroyContent.
 */
package com.velvovik.adapters.mintegral;

import android.view.View;

import com.velvovik.mediation.BaseAdapter;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;

import java.util.List;
import java.util.Map;

import app.core.TaskRunner;
import core.Pair;
import core.BidErrorParser;
import app.core.Preconditions;
import com.velvovik.sdk.base.AdExecutors;

public final class MintegralNativeLoader extends BaseAdapter implements
        NativeListener.NativeAdListener, OnMBMediaViewListener {

    public MintegralNativeLoader(MBridgeIds ids) {
        super(ids.getUnitId());
        Preconditions.checkNotNullParameter(ids, "ids");

        String unitId = ids.getUnitId();
        Preconditions.checkNotNullExpressionValue(unitId, "ids.unitId");

        this.ids = ids;
        this.bidRequired = true;
    }

    public final MBridgeIds ids;
    public MBBidNativeHandler bidHandler;
    public MintegralNativeAd nativeAd;
    public View adView;

    @Override
    public final void loadAd() {
        Map<String, Object> properties = MBBidNativeHandler.getNativeProperties(
                ids.getPlacementId(), ids.getUnitId());
        Preconditions.checkNotNullExpressionValue(properties, "properties");
        // Asks for a single ad and allows video creatives.
        properties.put("ad_num", 1);
        properties.put("videoSupport", true);
        MBBidNativeHandler bidNativeHandler = new MBBidNativeHandler(
                properties, getContext().getApplicationContext());
        bidNativeHandler.setAdListener(this);
        bidNativeHandler.bidLoad(ids.getBidToken());
        // Stored so that onAdLoaded can read the creative id from it.
        bidHandler = bidNativeHandler;
    }

    @Override
    public final View getView() {
        return adView;
    }

    @Override
    public final void disposeAd() {
        super.disposeAd();
        // Both fields are cleared before the ad is destroyed, so getView returns null from then
        // on.
        MintegralNativeAd ad = nativeAd;
        nativeAd = null;
        adView = null;
        onDestroyContent(ad);
    }

    @Override
    public final void onDestroyContent(Object content) {
        super.onDestroyContent(content);
        // Only MintegralNativeAd content is destroyed here. Other content goes to the superclass
        // call alone.
        if (content instanceof MintegralNativeAd) {
            ((MintegralNativeAd) content).destroy();
        }
    }

    @Override
    public void onAdFramesLoaded(final List list) {
    }

    @Override
    public final void onAdLoadError(String error) {
        // The error string is split by BidErrorParser into a code and a message, forwarded with -1
        // as the middle argument.
        Pair exception = BidErrorParser.parse(error);
        onAdFailedToLoadWithMessage(((Number) exception.first).intValue(), -1, (String) exception.second);
    }

    @Override
    public final void onAdLoaded(final List list, int type) {
        // A null or empty campaign list is a failure with code 3, without any message parsing.
        if (list == null || list.isEmpty()) {
            onAdFailedToLoad(3);
            return;
        }

        MBBidNativeHandler handler = bidHandler;
        creativeId = handler != null ? handler.getCreativeIdWithUnitId() : null;

        // The campaign list and this loader are handed to a TaskRunner, which AdExecutors posts
        // with a delay of 10 instead of running it inline.
        AdExecutors.postDelayed(10, new TaskRunner(6, list, this));
    }

    @Override
    public void onStartRedirection(Campaign campaign, String url) {
    }

    @Override
    public void onFinishRedirection(Campaign campaign, String url) {
    }

    @Override
    public void onRedirectionFailed(Campaign campaign, String url) {
    }

    @Override
    public void onVideoAdClicked(Campaign campaign) {
    }

    @Override
    public final void onVideoStart() {
    }

    @Override
    public void onEnterFullscreen() {
    }

    @Override
    public void onExitFullscreen() {
    }
}
