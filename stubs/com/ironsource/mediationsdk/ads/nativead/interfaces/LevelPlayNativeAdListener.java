// Stands in for IronSource's LevelPlayNativeAdListener (load and interaction callbacks together).
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface LevelPlayNativeAdListener extends NativeAdLoadListener, NativeAdInteractionListener {
}
