// Stands in for IronSource's obfuscated com.ironsource.o9 (a native ad unit; K hands it a loaded ad and its view binder).
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class o9 {
    public AdapterNativeAdData adData;
    public AdapterNativeAdViewBinder viewBinder;

    public void K(AdapterNativeAdData adData, AdapterNativeAdViewBinder viewBinder) {
        this.adData = adData;
        this.viewBinder = viewBinder;
    }

    /** Would run a pending native ad step; nothing is pending here. */
    public void s() {
    }
}
