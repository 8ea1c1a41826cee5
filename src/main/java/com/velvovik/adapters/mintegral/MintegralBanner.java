/*
 * Loads a Mintegral banner from a bid token and hands its view to the mediation base adapter.
 * loadAd builds an MBBannerView, makes this object its listener and starts the bid load. The SDK
 * then reports through onLoadSuccessed, which records the creative id, or onLoadFailed, which
 * translates the error string. disposeAd detaches the view before releasing it, and the
 * full-screen callbacks set and clear the inherited isFullScreen flag.
 */
package com.velvovik.adapters.mintegral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velvovik.mediation.BaseAdapter;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

import core.Pair;
import core.BidErrorParser;
import app.core.Preconditions;

public final class MintegralBanner extends BaseAdapter implements BannerAdListener {

    public MintegralBanner(MBridgeIds ids, BannerSize mbSize) {
        super(ids.getUnitId());
        Preconditions.checkNotNullParameter(ids, "ids");
        Preconditions.checkNotNullParameter(mbSize, "mbSize");

        String unitId = ids.getUnitId();
        Preconditions.checkNotNullExpressionValue(unitId, "ids.unitId");

        this.ids = ids;
        this.bannerSize = mbSize;

        // Sets the inherited bidRequired flag. loadAd always loads from ids.getBidToken().
        this.bidRequired = true;
    }

    public final MBridgeIds ids;
    public final BannerSize bannerSize;
    public MBBannerView bannerView;

    @Override
    public final void loadAd() {
        Context context = getContext();

        MBBannerView banner = new MBBannerView(context);
        banner.setVisibility(View.GONE);
        banner.init(bannerSize, ids.getPlacementId(), ids.getUnitId());
        banner.setRefreshTime(0);
        banner.setAllowShowCloseBtn(false);
        banner.setBannerAdListener(this);
        // The banner size is in dp and is scaled by display density to get pixels. For example,
        // 320x50 at density 2.0 gives 640x100, and the int cast drops any fraction.
        float density = context.getResources().getDisplayMetrics().density;
        banner.setLayoutParams(new ViewGroup.LayoutParams(
                (int) (bannerSize.getWidth() * density),
                (int) (bannerSize.getHeight() * density))
        );
        // The view is stored before the load starts so that onLoadSuccessed can read the creative
        // id from it.
        bannerView = banner;
        banner.loadFromBid(ids.getBidToken());
    }

    @Override
    public final View getView() {
        return bannerView;
    }

    @Override
    public final void disposeAd() {
        super.disposeAd();
        // The field is cleared before release, so getView returns null once disposal has begun.
        MBBannerView banner = bannerView;
        bannerView = null;
        onDestroyContent(banner);
    }

    @Override
    public final void onDestroyContent(Object content) {
        // Only MBBannerView content is released here. Any other content is handled by the
        // superclass call alone.
        super.onDestroyContent(content);
        if (content instanceof MBBannerView) {
            ((MBBannerView) content).release();
        }
    }

    @Override
    public final void onLoadSuccessed(MBridgeIds mBridgeIds) {
        MBBannerView banner = bannerView;
        creativeId = banner != null ? banner.getCreativeIdWithUnitId() : null;
        onAdLoaded();
    }

    @Override
    public final void onLoadFailed(MBridgeIds mBridgeIds, String error) {
        // BidErrorParser gives a pair whose first item is a numeric code and whose second item is
        // the message. Both are forwarded with -1 as the middle argument.
        Pair exception = BidErrorParser.parse(error);
        onAdFailedToLoadWithMessage(((Number) exception.first).intValue(), -1, (String) exception.second);
    }

    @Override
    public final void onLogImpression(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onClick(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onLeaveApp(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void showFullScreen(MBridgeIds mBridgeIds) {
        // Shared flag that stays true between the SDK's showFullScreen and closeFullScreen
        // callbacks.
        isFullScreen.set(true);
    }

    @Override
    public final void closeFullScreen(MBridgeIds mBridgeIds) {
        isFullScreen.set(false);
    }

    @Override
    public final void onCloseBanner(MBridgeIds mBridgeIds) {
    }
}
