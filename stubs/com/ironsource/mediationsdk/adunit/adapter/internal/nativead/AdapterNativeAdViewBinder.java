// Stands in for IronSource's com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public abstract class AdapterNativeAdViewBinder {
}
