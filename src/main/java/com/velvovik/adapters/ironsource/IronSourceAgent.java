package com.velvovik.adapters.ironsource;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/**
 * An IronSource agent that reports the ad info of its load and the network and placement
 * (instance) that served it.
 */
public interface IronSourceAgent {
    /**
     * Ad info of this agent's load.
     */
    AdInfo getAdInfo();

    String getPlacement();

    void setPlacement(String placementId);

    void setNetwork(String network);
}
