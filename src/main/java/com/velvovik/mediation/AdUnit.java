package com.velvovik.mediation;

import com.velvovik.internal.mediation.MediationContext;

import app.core.AdType;

/**
 * One slot of a waterfall or bidding round: a network placement with its state. States: 0 idle,
 * 1 agent not created, 2 loading, 3 loaded, 30 + error code failed, 40 timeout, 51 create failed,
 * 52 no adapter, 71 adapter error.
 */
public class AdUnit {

    public final String placementId;
    public final String modelName;
    public final String adUnitId;
    public AdapterInfo info;
    public int state;
    public int type;
    public String message = "";
    public double price;
    /** Time before which the unit is not requested again. */
    public long retryTime;
    public MediationContext manager;

    public AdUnit(String placementId, AdapterInfo info) {
        this.placementId = placementId;
        // All three ids are the placement id here; subclasses may override getUnitId.
        this.modelName = placementId;
        this.adUnitId = placementId;
        this.info = info;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Goes through getPrice so that subclass overrides apply.
     */
    public final double getCpm() {
        return getPrice();
    }

    public String getUnitId() {
        return placementId;
    }

    public String getNetwork() {
        // Empty network name when no info is attached, as with agents built before load.
        return info == null ? "" : info.getNet();
    }

    public AdType getAdType() {
        MediationContext context = manager;
        // Without a manager the type defaults to Interstitial, which also shows in log tags.
        return context != null ? context.getSettings() : AdType.Interstitial;
    }

    public void setManager(MediationContext manager) {
        this.manager = manager;
    }

    public final MediationContext getMediationContext() {
        return manager;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Called by DelayedWorkItem.schedule when the unit becomes the one a round waits on. */
    public void onScheduled() {
    }

    /** Called by DelayedWorkItem when the unit's time to answer ran out. */
    public void onDelayElapsed() {
    }

    public void destroy() {
    }
}
