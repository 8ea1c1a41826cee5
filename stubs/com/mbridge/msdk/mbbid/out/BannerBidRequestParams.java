// Stands in for Mintegral's com.mbridge.msdk.mbbid.out.BannerBidRequestParams.
package com.mbridge.msdk.mbbid.out;

public final class BannerBidRequestParams {
    public final String placementId;
    public final String unitId;
    public final String floorPrice;

    /**
     * Drops width and height; Mintegral keeps them.
     */
    public BannerBidRequestParams(String placementId, String unitId, String floorPrice, int width, int height) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.floorPrice = floorPrice;
    }
}
