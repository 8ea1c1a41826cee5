// Stands in for IronSource's obfuscated com.ironsource.mediationsdk.p (the mediation core; no native ad manager here).
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;

import org.json.JSONObject;

public class p {
    private static final p INSTANCE = new p();

    public static p o() {
        return INSTANCE;
    }

    /** The native ad manager: none, so native loads fail with an init error. */
    public LevelPlayNativeAd.Loader i() {
        return null;
    }

    public JSONObject o(String placementName) {
        return new JSONObject();
    }
}
