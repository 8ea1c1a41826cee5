// Stands in for IronSource's obfuscated com.ironsource.x5 (interstitial listener holder).
package com.ironsource;

import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class x5 {
    public LevelPlayInterstitialListener d;
}
