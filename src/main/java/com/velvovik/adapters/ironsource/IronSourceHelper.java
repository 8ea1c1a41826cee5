/*
 * Turns ironSource callback data into calls on a mediation agent. Impression data becomes the
 * agent's network name, placement and revenue, and load errors become the agent's failure calls.
 * toNetworkName is the lookup that onPaidEvent uses for the network name. Both entry points take
 * the agent as their first argument and only call MediationCache methods on it, plus the
 * IronSourceAgent setters when the agent has that type.
 */
package com.velvovik.adapters.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.core.Preconditions;
import com.velvovik.mediation.MediationCache;

public abstract class IronSourceHelper {

    /**
     * A WeakReference does not keep the banner it points to from being garbage collected, so get()
     * can return null once the banner is gone.
     */
    public static WeakReference currentBanner;

    /**
     * The key is lowercased with Locale.ENGLISH so the match does not depend on the device locale.
     * Keys that match no case get the default name. A null argument would throw, which is why
     * onPaidEvent replaces a null network before calling.
     */
    public static final String toNetworkName(String network) {
        switch (network.toLowerCase(Locale.ENGLISH)) {
            case "admob":
                return "AdMob";
            case "unityads":
                return "Unity";
            case "fyber":
                return "DTExchange";
            case "facebook":
                return "Facebook";
            case "vungle":
                return "Vungle";
            case "smaato":
                return "Smaato";
            case "hyprmx":
                return "HyprMX";
            default: // ironSource
                return "IronSource";
        }
    }

    public static final void onPaidEvent(MediationCache agent, ImpressionData impression) {
        Preconditions.checkNotNullParameter(agent, "<this>");
        Preconditions.checkNotNullParameter(impression, "impression");

        // The impression is dropped when its ad unit is null, or when the unit does not start with
        // the agent's ad type name in lowercase. For example, a type named FOO accepts the unit
        // "foo_1" but not "bar_1".
        String id = impression.getAdUnit();
        if (id == null) return;
        // Locale.ROOT keeps the lowercasing independent of the device language.
        String name = agent.getAdType().name().toLowerCase(Locale.ROOT);
        if (!id.startsWith(name)) return;

        // Only IronSourceAgent instances receive the network name and instance id. Every other
        // agent gets the revenue report alone.
        if (agent instanceof IronSourceAgent) {
            String network = impression.getAdNetwork();
            if (network == null) network = "";
            ((IronSourceAgent) agent).setNetwork(toNetworkName(network));
            ((IronSourceAgent) agent).setPlacement(impression.getInstanceId());
        }

        Double revenue = impression.getRevenue();
        // A missing revenue value is reported as 0.0 rather than skipping the call.
        double cpm = revenue == null ? 0.0 : revenue;
        String precision = impression.getPrecision();
        Preconditions.checkNotNullExpressionValue(precision, "impression.precision");
        // A precision of exactly "BID" sends 1 as the second argument, and any other precision
        // sends 0.
        agent.onAdRevenuePaid(cpm, Preconditions.areEqual(precision, "BID") ? 1 : 0);
    }

    /**
     * Known codes are grouped, and each group makes one agent call and then returns. Any other
     * code falls through to a generic call whose message has the code appended. For example, error
     * 520 gives onAdFailedToLoad(2). An unlisted code 999 with message "m" gives
     * onAdFailedToLoadWithMessage(0, -1, "m Code: 999"). A null error gives the message "Null
     * error".
     */
    public static final void onLoadError(MediationCache agent, IronSourceError error) {
        Preconditions.checkNotNullParameter(agent, "<this>");

        // A null error leaves errorCode null, which skips every code check and goes to the "Null
        // error" branch.
        Integer errorCode = error != null ? error.getErrorCode() : null;
        String message = null;
        if (errorCode != null) {
            if (errorCode.intValue() == 509
                    || errorCode.intValue() == 1024
                    || errorCode.intValue() == 1035
                    || errorCode.intValue() == 606
                    || errorCode.intValue() == 1058
                    || errorCode.intValue() == 1158
                    || errorCode.intValue() == 510) {
                agent.onAdFailedToLoad(3);
                return;
            } else if (errorCode == 520) {
                agent.onAdFailedToLoad(2);
                return;
            } else if (errorCode.intValue() == 524 || errorCode.intValue() == 526) {
                agent.onAdFailedToLoad(1004);
                return;
            } else if (errorCode == 604) {
                // The frequency-capped code and the not-initialized group both pass 0 and 10000
                // and differ only in their message.
                agent.onAdFailedToLoadWithMessage(0, 10000, "Frequency capped");
                return;
            } else if (errorCode == 1057) {
                agent.onAdFailedToLoadWithMessage(1001, 0, "Expired ads");
                return;
            } else if (errorCode.intValue() == 508
                    || errorCode.intValue() == 600
                    || errorCode.intValue() == 601
                    || errorCode.intValue() == 602
                    || errorCode.intValue() == 603
                    || errorCode.intValue() == 607
                    || errorCode.intValue() == 1010) {
                agent.onAdFailedToLoadWithMessage(0, 10000, "Not initialized");
                return;
            } else if (errorCode.intValue() == 527
                    || errorCode == 501
                    || errorCode == 502
                    || errorCode == 505
                    || errorCode == 506
                    || errorCode == 615
                    || errorCode == 616
                    || errorCode == 1020
                    || errorCode == 1021
                    || errorCode == 1029
                    || errorCode == 1031) {
                // This group forwards the SDK's own message without adding the code.
                message = error.getErrorMessage();
                agent.onAdFailedToLoadWithMessage(6, -1, message);
                return;
            } else {
                message = error.getErrorMessage() + " Code: " + error.getErrorCode();
            }
        } else {
            message = "Null error";
        }
        agent.onAdFailedToLoadWithMessage(0, -1, message);
    }
}
