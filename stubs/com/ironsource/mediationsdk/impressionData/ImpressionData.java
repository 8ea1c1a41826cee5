// Stands in for IronSource's com.ironsource.mediationsdk.impressionData.ImpressionData.
package com.ironsource.mediationsdk.impressionData;

public final class ImpressionData {
    public final String adUnit;
    public final String adNetwork;
    public final String instanceId;
    public final Double revenue;
    public final String precision;

    public ImpressionData(String adUnit, String adNetwork, String instanceId, Double revenue, String precision) {
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
        this.instanceId = instanceId;
        this.revenue = revenue;
        this.precision = precision;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public Double getRevenue() {
        return revenue;
    }

    public String getPrecision() {
        return precision;
    }
}
