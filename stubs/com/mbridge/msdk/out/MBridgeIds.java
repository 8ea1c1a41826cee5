// Stands in for Mintegral's com.mbridge.msdk.out.MBridgeIds (placement id, unit id and bid token).
package com.mbridge.msdk.out;

public final class MBridgeIds {
    public final String placementId;
    public final String unitId;
    public String bidToken = "";

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getBidToken() {
        return bidToken;
    }

    public void setBidToken(String token) {
        bidToken = token;
    }

    /** The stand-ins' fill rule: a load from an empty bid token fails with Mintegral's empty-return error. */
    public static boolean fills(String token) {
        return token != null && !token.isEmpty();
    }
}
