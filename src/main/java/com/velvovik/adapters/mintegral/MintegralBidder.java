/*
 * Wraps one Mintegral bidding unit as a BidUnit. requestBid builds a BidManager from the placement
 * and unit ids, an optional floor price and an optional banner size, and registers this object as
 * its listener. The SDK's success and failure callbacks are posted to the background as a kind-0
 * MintegralRunnableTask. That task parses the response and writes bidResponse, bidResult,
 * expireTime and the bid token back onto this object. Afterwards, onBidNotice reports a win or
 * loss through the stored response, and createLoader picks the loader for the format, sharing the
 * same mbIds.
 */
package com.velvovik.adapters.mintegral;

import android.content.Context;

import com.velvovik.mediation.AdapterInfo;
import com.velvovik.mediation.bidding.BidUnit;
import com.velvovik.mediation.bidding.BaseBid;
import com.velvovik.mediation.MediationCache;
import com.velvovik.internal.bidding.BiddingSession;
import com.velvovik.sdk.base.AdExecutors;
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBridgeIds;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.core.Preconditions;
import app.core.UnsupportedFormatException;

import org.json.JSONException;
import org.json.JSONObject;

public final class MintegralBidder extends BidUnit implements BidListennning {
    /**
     * Response of the last accepted bid. It is written by the background task, read by isReady and
     * by the win/loss notices, and set to null by reset.
     */
    public BidResponsed bidResponse;
    /**
     * Set true by each requestBid and cleared by the first notice handled, so a win notice goes
     * out at most once per request.
     */
    public boolean noticePending;
    /**
     * Application context captured in requestBid; it stays null until the first request.
     */
    public Context context;
    public final MBridgeIds mbIds;
    public final BannerSize bannerSize;

    public MintegralBidder(int format, AdapterInfo adapter, MBridgeIds mbIds, BannerSize bannerSize) {
        super(checkedUnitId(adapter, mbIds), format, adapter);
        this.mbIds = mbIds;
        this.bannerSize = bannerSize;
    }

    // Runs the argument checks before the unit id reaches the superclass constructor
    private static String checkedUnitId(AdapterInfo adapter, MBridgeIds mbIds) {
        Preconditions.checkNotNull(adapter, "data");
        String unitId = mbIds.getUnitId();
        Preconditions.checkNotNullExpressionValue(unitId, "mbIds.unitId");
        return unitId;
    }

    @Override
    public final void onSuccessed(BidResponsed response) {
        // The message is used only when the response is null, so a success callback with a null
        // response fails with "Loaded empty bid".
        AdExecutors.postBackground(new MintegralRunnableTask(this, response, "Loaded empty bid", 0));
    }

    @Override
    public final void onFailed(String message) {
        // A null response makes the task parse the message into an error code and text.
        AdExecutors.postBackground(new MintegralRunnableTask(this, null, message, 0));
    }

    @Override
    public final void onBidNotice(BaseBid notice) throws JSONException {
        Preconditions.checkNotNull(notice, "notice");
        // Result code 0 is a win. Every path, win or loss, calls notice.complete().
        if (notice.resultCode == 0) {
            if (!noticePending) {
                new JSONObject().put("warning", "Notice already send");
            } else {
                noticePending = false;
                BidResponsed bid = this.bidResponse;
                if (bid != null) {
                    bid.sendWinNotice(context);
                } else {
                    new JSONObject().put("error", "Bid is null");
                }
            }
            notice.complete();
            return;
        }
        // A loss is acted on only when no bid was stored (expireTime 0) or the stored bid is past
        // its five-minute expiry. An unexpired bid keeps its response and only the notice is
        // completed.
        if (this.expireTime == 0 || this.expireTime < System.currentTimeMillis()) {
            noticePending = false;
            // Code 2 maps to a timeout loss; any other non-zero code maps to price-not-highest.
            BidLossCode code = notice.resultCode == 2 ? BidLossCode.bidTimeOut() : BidLossCode.bidPriceNotHighest();
            BidResponsed bid = this.bidResponse;
            if (bid != null) {
                bid.sendLossNotice(context, code);
            }
            clearBid();
        }
        notice.complete();
    }

    @Override
    public final void reset() {
        super.reset();
        // Dropping the response makes isReady false until a new bid is stored.
        bidResponse = null;
    }

    @Override
    public final void requestBid(BiddingSession bidRequest) {
        Preconditions.checkNotNull(bidRequest, "request");
        // Clears the previous bid's token; the task sets a new one only on a usable response.
        this.mbIds.setBidToken("");
        noticePending = true;
        // Keeps the application context, which outlives the request, for the later notices.
        this.context = bidRequest.context.getApplicationContext();
        String floor = null;
        // The floor is sent only when positive. It is formatted to at most two decimals with
        // English symbols, so the separator is a dot: 1.2345 gives "1.23" and 2.0 gives "2".
        // Otherwise floor stays null.
        if (bidRequest.getPrice() > 0.0d) {
            floor = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(bidRequest.getPrice());
            Preconditions.checkNotNullExpressionValue(floor, "DecimalFormat(\"#.##\", De\u2026           .format(floor)");
        }
        BannerSize bannerSize = this.bannerSize;
        // A banner size selects the banner request carrying width and height. Without one, the
        // plain placement/unit/floor constructor is used.
        BidManager bidManager = bannerSize != null ? new BidManager(new BannerBidRequestParams(this.mbIds.getPlacementId(), this.mbIds.getUnitId(), floor, bannerSize.getWidth(), this.bannerSize.getHeight())) : new BidManager(this.mbIds.getPlacementId(), this.mbIds.getUnitId(), floor);
        bidManager.setBidListener(this);
        bidManager.bid();
    }

    @Override
    public final boolean isReady() {
        // Needs both the base readiness and a stored response.
        return super.isReady() && this.bidResponse != null;
    }

    @Override
    public final MediationCache createLoader() {
        MBridgeIds mBridgeIds = this.mbIds;
        int format = this.format;
        // Format 1 gives a banner when a size is set, otherwise a native loader. Formats 2 and 4
        // give fullscreen ads with second argument 0 and 1. Any other format throws
        // UnsupportedFormatException.
        if (format != 1) {
            if (format == 2) {
                return new MintegralFullscreenAd(mBridgeIds, 0);
            }
            if (format != 4) {
                throw new UnsupportedFormatException();
            }
            return new MintegralFullscreenAd(mBridgeIds, 1);
        }
        BannerSize bannerSize = this.bannerSize;
        if (bannerSize == null) {
            return new MintegralNativeLoader(mBridgeIds);
        }
        return new MintegralBanner(mBridgeIds, bannerSize);
    }
}
