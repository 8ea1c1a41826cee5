/*
 * A bid unit that represents a network's own bid, carrying a readable network name built from its
 * networkId. It never reports ready to present, so the ready scans in BidManager pass over it. If
 * it has no agent, createAgent throws, which sends showWinner into its error path.
 */
package com.velvovik.internal.bidding;

import androidx.annotation.NonNull;

import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.mediation.MediationCache;
import com.velvovik.mediation.bidding.BidUnit;

import app.core.Preconditions;
import kotlin.NotImplementedError;

public final class BidNetworkUnit extends BidUnit {

    public final String networkName;

    public BidNetworkUnit(
            int bid,
            @NonNull NetworkInfo network,
            @NonNull String adapter
    ) {
        super(adapter, bid, network);

        String action;
        // Switching on the hash and then checking equals works like a string switch: "admob"
        // becomes "AdMob", while an unknown id such as "unity", or one whose hash happens to
        // match, keeps networkId unchanged.
        switch (networkId.hashCode()) {
            case 107876:
                if (networkId.equals("max")) {
                    action = "AppLovin";
                    break;
                }
                action = this.networkId;
                break;
            case 3370:
                if (networkId.equals("is")) {
                    action = "IronSource";
                    break;
                }
                action = this.networkId;
                break;
            case 92668925:
                if (networkId.equals("admob")) {
                    action = "AdMob";
                    break;
                }
                action = this.networkId;
                break;
            default:
                action = this.networkId;
                break;
        }

        this.networkName = action;
    }

    @Override
    public void onCrossMediationError(BiddingSession request) {
        Preconditions.checkParameterNotNull(request, "request");

        String message =
                "Cross mediation: " + networkId;
        Preconditions.checkParameterNotNull(message, "message");
        // Marks this unit failed with codes 0 and -1 and a message naming the network id.
        setError(
                0,
                -1,
                message
        );
    }

    @Override
    public boolean isReadyToPresent() {
        // Always false, whatever the unit's bid or agent state.
        return false;
    }

    @Override
    public MediationCache createAgent() {
        throw new NotImplementedError();
    }
}
