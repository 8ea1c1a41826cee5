/*
 * Static helpers shared by the AdMob agents. They build ad requests that carry the global consent
 * flags, turn paid events into revenue or impression callbacks on a MediationCache, map
 * LoadAdError codes to failLoad calls, and check the ad unit id.
 */
package com.velvovik.adapters.admob;

import android.os.Bundle;

import com.velvovik.internal.services.ConsentSettings;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.MediationCache;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import app.core.IdUtils;
import app.core.Preconditions;

public abstract class AdMobHelper {

    /**
     * Reads consent from the global SdkConfig.settings. An explicit FALSE for personalized ads
     * adds "npa", and an explicit TRUE for restricted processing adds "rdp"; null leaves either
     * flag unset. The builder is returned unbuilt so callers can still change it before build().
     */
    public static AdManagerAdRequest.Builder buildRequest(
            final MediationCache agent) {
        AdManagerAdRequest.Builder request = new AdManagerAdRequest.Builder();
        // The capacity of 2 covers the only two keys that can be added.
        Bundle extras = new Bundle(2);
        ConsentSettings settings = SdkConfig.settings;
        if (Preconditions.areEqual(settings.getPersonalizedAdsAllowed("AdMob"), Boolean.FALSE)) {
            extras.putString("npa", "1");
        }
        if (Preconditions.areEqual(settings.getRestrictedDataProcessing("AdMob"), Boolean.TRUE)) {
            extras.putInt("rdp", 1);
        }
        // The extras bundle is attached only when at least one flag was set, so a request with no
        // consent flags carries no AdMob extras.
        if (extras.size() != 0) {
            request.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        // 15000 ms means a 15-second HTTP timeout on every request built here.
        request.setHttpTimeoutMillis(15000);
        return request;
    }

    public static void onPaidEvent(MediationCache agent, AdValue value) {
        // Revenue is reported only for USD values with a known precision
        if (!Preconditions.areEqual(value.getCurrencyCode(), "USD") ||
                value.getPrecisionType() == 0) {
            // Values that are not USD, or that have an unknown precision, still count as an
            // impression but report no amount.
            agent.onAdImpression();
        } else {
            // Converts micros to currency units and passes the precision as a flag. For example,
            // 1,250,000 micros gives 1.25, with flag 1 only when the precision type is 3
            // (PRECISE); any other known precision gives 0.
            agent.onRevenue(
                    value.getValueMicros() / 1000000.0,
                    value.getPrecisionType() == 3 ? 1 : 0
            );
        }
    }

    /**
     * AdMob error codes 1, 8, 10 and 11 share one failLoad code and keep the SDK message. Code 2
     * and the no-fill codes 3 and 9 go through without a message. Any other code, including 0,
     * falls to the default branch with its message.
     */
    public static void onLoadError(MediationCache agent, LoadAdError error) {
        switch (error.getCode()) {
            case 1:
            case 8:
            case 10:
            case 11:
                agent.failLoad(6, -1, error.getMessage());
                break;

            case 2:
                agent.failLoad(2);
                break;

            case 3:
            case 9:
                agent.failLoad(3);
                break;

            default:
                agent.failLoad(0, -1, error.getMessage());
                break;
        }
    }

    /**
     * Delegates the id format check to IdUtils.isValidId on the agent's own ad unit id.
     */
    public static boolean hasValidAdUnit(MediationCache agent) {
        return IdUtils.isValidId(agent.adUnitId);
    }
}
