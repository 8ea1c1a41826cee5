// Stands in for IronSource's com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    public final String adNetwork;
    public final String instanceId;
    public final Double revenue;
    public final String precision;

    public AdInfo(String adNetwork, String instanceId, Double revenue, String precision) {
        this.adNetwork = adNetwork;
        this.instanceId = instanceId;
        this.revenue = revenue;
        this.precision = precision;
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

    /**
     * Always empty here, unlike IronSource, which returns the ad's encrypted CPM.
     */
    public String getEncryptedCPM() {
        return "";
    }
}
