// Stands in for IronSource's com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData (a network native ad's assets).
package com.ironsource.mediationsdk.ads.nativead;

public abstract class AdapterNativeAdData {
}
