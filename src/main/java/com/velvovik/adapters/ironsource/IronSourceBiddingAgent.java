/*
 * Bid unit that bids through IronSource mediation. startBidding creates an agent for the ad type,
 * binds it, applies the session price as a waterfall floor and starts the load. When that agent
 * loads, onBidLoaded turns its AdInfo into a priced BidResult that expires after five minutes,
 * with revenue converted to CPM, or an estimated price when no revenue is reported.
 */
package com.velvovik.adapters.ironsource;

import com.velvovik.internal.bidding.BiddingSession;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.mediation.AdapterInfo;
import com.velvovik.mediation.MediationCache;
import com.velvovik.mediation.bidding.BidResult;
import com.velvovik.mediation.bidding.BidUnit;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.WaterfallConfiguration;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

import app.core.Preconditions;
import app.core.UnsupportedFormatException;

public final class IronSourceBiddingAgent extends BidUnit {

    /**
     * Floor taken from the session; it also serves as the lower bound for estimated prices.
     */
    public double minPrice;

    public IronSourceBiddingAgent(String adUnitId, int adType, AdapterInfo data) {
        super(adUnitId, adType, data);
        Preconditions.checkNotNullParameter(data, "data");
    }

    @Override
    public MediationCache getAgent() {
        // Needs an agent already bound by startBidding.
        MediationCache agent = this.agent;
        Preconditions.checkNotNull(agent);
        return agent;
    }

    @Override
    public void startBidding(BiddingSession request) {
        Preconditions.checkNotNullParameter(request, "request");

        // Stays "IronSource" until onBidLoaded replaces it with the network that served the ad.
        networkName = "IronSource";
        final int adType = this.adType;
        String adUnitId = this.adUnitId;
        MediationCache agent;
        // Ad type 1 gives a banner, 2 a manual interstitial (type 0) and 4 a manual rewarded agent
        // (type 1); any other type throws before anything is bound.
        switch (adType) {
            case 1:
                agent = new IronSourceBannerAgent(adUnitId);
                break;
            case 2:
                agent = new IronSourceFullscreenManualAgent(adUnitId, 0);
                break;
            case 4:
                agent = new IronSourceFullscreenManualAgent(adUnitId, 1);
                break;
            default:
                throw new UnsupportedFormatException();
        }
        MediationRequest mediationRequest = getMediationRequest();
        Preconditions.checkNotNull(mediationRequest);
        // The agent is bound and linked to this unit before load, so its load callbacks reach
        // onBidLoaded.
        bindAgent(agent, mediationRequest);
        agent.setBidding(this);

        WaterfallConfiguration waterfall;
        // A price of 0.5, for example, becomes a floor of 0.5; a price of zero or less sends an
        // empty configuration with no floor.
        minPrice = request.getPrice();
        if (minPrice > 0.0) {
            waterfall = WaterfallConfiguration.Companion
                    .builder()
                    .setFloor(minPrice)
                    .build();
        } else {
            waterfall = WaterfallConfiguration.Companion.empty();
        }

        IronSource.AD_UNIT adUnit;
        switch (adType) {
            case 1:
                adUnit = IronSource.AD_UNIT.BANNER;
                break;
            case 2:
                adUnit = IronSource.AD_UNIT.INTERSTITIAL;
                break;
            case 4:
                adUnit = IronSource.AD_UNIT.REWARDED_VIDEO;
                break;
            case 8:
                adUnit = IronSource.AD_UNIT.NATIVE_AD;
                break;
            default:
                throw new UnsupportedFormatException();
        }
        // The floor applies to the whole IronSource ad unit type and is set before load, so it
        // covers this request.
        IronSource.setWaterfallConfiguration(waterfall, adUnit);
        agent.load();
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean isAdAvailable() {
        // An available bid also needs a bound agent that reports ready.
        if (!super.isAdAvailable()) return false;
        MediationCache agent = this.agent;
        if (agent == null || !agent.isReady()) return false;
        return true;
    }

    @Override
    public void onBidLoaded(MediationCache agent) {
        Preconditions.checkNotNullParameter(agent, "agent");

        // Loads from an agent that is no longer the bound one are ignored.
        if (!Preconditions.areEqual(this.agent, agent)) return;

        IronSourceAgent doAgent = agent instanceof IronSourceAgent
                ? (IronSourceAgent) agent : null;
        AdInfo ad = doAgent != null ? doAgent.getAdInfo() : null;
        // Without AdInfo no price can be set, so the agent fails and super.onBidLoaded is skipped.
        if (ad == null) {
            agent.failLoad(0, -1, "Loaded but ad info is null");
            return;
        } else {
            String adNetwork = ad.getAdNetwork();
            Preconditions.checkNotNullExpressionValue(adNetwork, "ad.adNetwork");
            // The normalized network name is stored on this unit and on the agent, so getNetwork
            // and getPlacement report the serving network and instance.
            String adapterId = IronSourceHelper.toNetworkName(adNetwork);
            networkName = adapterId;
            doAgent.setNetwork(adapterId);
            doAgent.setPlacement(ad.getInstanceId());
            double price;
            Double revenue = ad.getRevenue();
            // Revenue is per impression, so times 1000 gives CPM: 0.0025 becomes 2.5. Precision
            // "BID" sets precisionType 1; any other value sets 0.
            if (revenue != null && revenue > 0.0) {
                String precision = ad.getPrecision();
                Preconditions.checkNotNullExpressionValue(precision, "ad.precision");
                precisionType = Preconditions.areEqual(precision, "BID") ? 1 : 0;
                price = revenue * 1000.0;
            } else {
                String encryptedCPM = ad.getEncryptedCPM();
                agent.logWarning("Loaded with unknown price from " + ad.getAdNetwork()
                        + " with encrypted CPM " + encryptedCPM);
                precisionType = 2;
                // Without revenue, estimate the price and keep it at least at the floor
                price = Preconditions.areEqual(networkName, "Facebook")
                        ? BidUnit.getNetworkPrice(adType, "Facebook")
                        : defaultPrice > 0.0 ? defaultPrice : 0.001;
                // For example, with defaultPrice 0 and minPrice 0.3, the estimate 0.001 is raised
                // to 0.3.
                price = Math.max(price, minPrice);
            }
            bidResult = new BidResult(null, null, price, "Not used", 15);
            // The bid expires 300000 ms, or five minutes, after loading.
            expireTime = System.currentTimeMillis() + 300000L;
        }
        super.onBidLoaded(agent);
    }
}
