package com.velvovik.adapters.mintegral;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.AdapterInfo;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.bidding.BidUnit;

import app.core.AdContext;

/**
 * The Mintegral network, bidding only: the network's label is the app id and its settings hold
 * "appKey"; a unit's label is its unit id and its settings may hold "placementId". A banner
 * request also bids for a native ad shown in the banner (type 9).
 */
public final class MintegralNetworkAdapter extends MediationAdapter implements SDKInitStatusListener {
    public String appId = "";
    public String appKey = "";

    public MintegralNetworkAdapter() {
        super("Mintegral");
    }

    @Override
    public void prepareSettings(AdapterInfo info) {
        appId = settings(info, "appId");
        appKey = settings(info, "appKey");
    }

    @Override
    public void initMain() {
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        // The result of init arrives through onInitSuccess or onInitFail of this adapter.
        sdk.init(sdk.getMBConfigurationMap(appId, appKey), ((ContextService) SdkConfig.contextService).getApplication(), this);
    }

    @Override
    public void onInitSuccess() {
        onInitialized(null);
    }

    @Override
    public void onInitFail(String error) {
        onInitialized(error);
    }

    @Override
    public int supportBidding() {
        return 1;
    }

    @Override
    public BidUnit initBidding(int type, NetworkInfo info, AdContext size) {
        // The placement id comes first and the unit id, the unit's label, second.
        MBridgeIds ids = new MBridgeIds(settings(info, "placementId"), info.getLabel());
        switch (type) {
            case 1:
                // A banner bid needs a size; without one there is no bid. The size is passed as
                // given, e.g. 320x50.
                return size == null ? null : new MintegralBidder(1, info, ids, new BannerSize(BannerSize.DEV_SET_TYPE, size.width, size.height));
            case 9:
                // Type 9 bids as type 1 but with no banner size.
                return new MintegralBidder(1, info, ids, null);
            case 2:
            case 4:
                return new MintegralBidder(type, info, ids, null);
            // Any other type gets no bid unit.
            default:
                return null;
        }
    }
}
