/*
 * Holds one bid outcome (status, price, network) together with the BidManager that ran the auction
 * and the unit the result belongs to. notifyWin asks the manager to show that unit. notifyLoss
 * sends a notice to every other loaded unit and gathers their network names into one debug line
 * with the clearing price. If sending a notice throws, notifyUnit logs a warning and falls back to
 * notifyWin.
 */
package com.velvovik.internal.bidding;

import android.util.Log;

import androidx.annotation.NonNull;

import app.core.Preconditions;

import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.services.BidResponse;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.bidding.BaseBid;
import com.velvovik.mediation.bidding.BidUnit;

import org.json.JSONObject;

public final class BidResult extends BaseBid {

    public final BidManager handler;
    public final BidUnit unit;

    public BidResult(@NonNull BidManager handler, BidUnit unit,
                     int status, double price, @NonNull String network) {
        super(status, price, network);
        this.handler = handler;
        this.unit = unit;
    }

    @Override
    public final void onResponse(@NonNull BidResponse response) {
        if (response.getError() == null) {
            try {
                new JSONObject()
                        .put("error", String.valueOf(response.errorDetail))
                        .put("code", response.code);
            } catch (Throwable t) {
                // sneakyThrow rethrows a JSON failure unchanged without a checked declaration. In
                // that case notifyWin below is not reached.
                throw sneakyThrow(t);
            }
        }
        notifyWin();
    }

    @Override
    public final void notifyWin() {
        // Any other status, or a null unit, makes this a no-op.
        if (status == 0 && unit != null) {
            if (SdkConfig.debugMode) {
                Log.println(Log.VERBOSE, "CAS.AI", BiddingUtils.concat4(
                        handler.getTag(), " [", ((NetworkInfo) unit.info).getUnitKey(), "] Response Win notice"));
            }
            handler.showWinner(unit);
        }
    }

    public final void notifyUnit(@NonNull BidUnit bid) {
        try {
            bid.sendNotice(this);
        } catch (Throwable t) {
            String msg = "Send notice failed: " + t;
            Log.println(Log.WARN, "CAS.AI", BiddingUtils.concat5(
                    handler.getTag(), " [", ((NetworkInfo) bid.info).getUnitKey(), "] ", msg));
            // notifyWin runs once for each notice that fails, so several failures in one
            // notifyLoss call reach handler.showWinner several times.
            notifyWin();
        }
    }

    public final void notifyLoss(@NonNull BidUnit[] units) {
        StringBuilder logMessage = new StringBuilder("Send Loss notice, clearing price ");
        logMessage.append(SdkConfig.priceFormat.format(this.price));
        logMessage.append(":");

        for (BidUnit bid : units) {
            // For example, with units [A (this.unit), B loaded, C not loaded], only B gets a
            // notice, and the debug line ends with ": B".
            if (!Preconditions.areEqual(bid, this.unit) && bid.isLoaded()) {
                logMessage.append(" ");
                logMessage.append(bid.getNetworkName());
                this.notifyUnit(bid);
            }
        }

        if (SdkConfig.debugMode) {
            String logStr = logMessage.toString();
            Log.println(Log.VERBOSE, "CAS.AI", this.handler.getTag() + ": " + logStr);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
