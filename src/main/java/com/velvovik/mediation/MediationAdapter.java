/*
 * Base class for one ad network. initialize moves state 1 to 2 and posts initMain, whose outcome
 * comes back through onInitialized as a TaskRunner 13 job. validateBeforeInit can mark the adapter
 * failed (52) beforehand, and FailedInitReset later puts it back to 1. Subclasses override the
 * init* factories for the formats they support; the defaults throw UnsupportedFormatException.
 */
package com.velvovik.mediation;

import android.util.Log;

import com.velvovik.internal.bidding.BidNetworkUnit;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.bidding.BidUnit;
import com.velvovik.sdk.base.AdExecutors;

import java.util.ArrayList;

import app.core.AdContext;
import app.core.TaskRunner;
import app.core.UnsupportedFormatException;

/**
 * One ad network: its initialization and the agents it creates. States: 1 not initialized,
 * 2 initializing, 0 initialized, 52 failed (retried after 30 seconds).
 */
public class MediationAdapter {

    public final String name;
    public int state = 1;
    public String errorMessage;
    /** BidListeners waiting for the initialization; null when none. */
    public ArrayList listeners;
    /** Floor price per format: 0 banner, 1 interstitial, 2 rewarded. */
    public final float[] adTypeECPM = new float[3];

    public MediationAdapter(String name) {
        this.name = name;
    }

    public final int getState() {
        return state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final void setErrorMessage(String message) {
        errorMessage = message;
    }

    public final boolean isInitialized() {
        return state == 0;
    }

    public boolean isEarlyInit() {
        return false;
    }

    /**
     * An initialized adapter answers on the caller's thread and does not store the listener.
     * Otherwise the listener is queued once and an initialization is requested. While the state is
     * 2 or 52 the call only adds the listener, because initialize() acts on state 1 alone.
     */
    public final synchronized void initialize(BidListener listener) {
        if (state == 0) {
            listener.onResult(this);
            return;
        }
        if (listeners == null) listeners = new ArrayList();
        if (!listeners.contains(listener)) listeners.add(listener);
        initialize();
    }

    /** Starts the network initialization once; initMain reports back through onInitialized. */
    public final synchronized void initialize() {
        if (state != 1) return;
        // Setting 2 inside the lock, before posting, keeps a second call from starting another
        // initMain.
        state = 2;
        AdExecutors.post(() -> {
            try {
                initMain();
            } catch (Throwable e) {
                // A throwing initMain is reported as a failed initialization with the exception
                // text and is not passed on to the executor.
                onInitialized(e.toString());
            }
        });
    }

    public void initMain() throws Exception {
        // The default counts as an immediate success.
        onInitialized(null);
    }

    /** A null error completes the initialization (TaskRunner 13 updates state and listeners). */
    public final void onInitialized(String error) {
        AdExecutors.postBackground(new TaskRunner(13, this, error));
    }

    public final void validateBeforeInit() {
        String error;
        try {
            getVersionAndVerify();
            error = getVerifyError();
        } catch (Throwable e) {
            error = e.toString();
        }
        // Null or empty text means valid and leaves the state unchanged. Any other text, or a
        // throw from either check, marks the adapter failed with that text.
        if (error != null && error.length() > 0) {
            state = 52;
            errorMessage = error;
        }
    }

    /** A secondary process of the app only prepares the network there. */
    public void initMainFromSecondProcess(android.content.Context context) {
    }

    public int supportBidding() {
        return 0;
    }

    public boolean isWaterfallAllowedWithBidding() {
        return true;
    }

    public void prepareSettings(AdapterInfo info) {
    }

    /** A value of the unit's settings; every unit of a network carries the network's own keys. */
    protected static String settings(AdapterInfo info, String key) {
        try {
            // A missing key and a settings string that fails to parse both give "", so callers
            // cannot tell them apart.
            return info.getParsedSettings().optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    public String getAdapterVersion() {
        return "";
    }

    public String getRequiredVersion() {
        return "";
    }

    public String getVersionAndVerify() {
        return getAdapterVersion();
    }

    public String getVerifyError() {
        return null;
    }

    public void migrateToMediation(String mediation, int type, NetworkInfo info) {
    }

    public void connectToOwnMediation(BidNetworkUnit unit) {
    }

    public BidUnit initBidding(int type, NetworkInfo info, AdContext size) {
        return null;
    }

    public MediationCache initInterstitial(AdapterInfo info) {
        throw new UnsupportedFormatException();
    }

    public MediationCache initRewarded(AdapterInfo info) {
        throw new UnsupportedFormatException();
    }

    public MediationCache initBanner(AdapterInfo info, AdContext size) {
        throw new UnsupportedFormatException();
    }

    /**
     * Prints only in debug mode, while warning always prints.
     */
    public final void log(String message) {
        if (SdkConfig.debugMode) Log.println(Log.DEBUG, "CAS.AI", name + ": " + message);
    }

    public final void warning(String message) {
        Log.println(Log.WARN, "CAS.AI", name + ": " + message);
    }
}
