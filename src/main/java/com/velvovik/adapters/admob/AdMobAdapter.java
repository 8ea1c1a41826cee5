/*
 * Registers the AdMob network for a placement, reporting a fixed price of 0.0 and kind None.
 */
package com.velvovik.adapters.admob;

import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.mediation.AdUnit;
import com.velvovik.mediation.AdUnitInfo;

import app.core.UnitKind;

public final class AdMobAdapter extends AdUnit implements AdUnitInfo {
    public AdMobAdapter(String placementId) {
        super(placementId, new NetworkInfo("AdMob", null, 14));
        type = 2;
    }

    @Override
    public final double getPrice() {
        return 0.0;
    }

    @Override
    public final UnitKind getKind() {
        return UnitKind.None;
    }
}
