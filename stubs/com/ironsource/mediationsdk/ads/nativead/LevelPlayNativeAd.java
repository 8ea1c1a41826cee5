// Stands in for IronSource's LevelPlayNativeAd: placement, listener, native ad manager and its one-time lookup flag.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.ads.nativead.interfaces.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.model.Placement;

import java.util.concurrent.atomic.AtomicBoolean;

public class LevelPlayNativeAd {
    public String a;
    public Placement b;
    public LevelPlayNativeAdListener c;
    public Loader d;
    public final AtomicBoolean g = new AtomicBoolean(false);

    /** IronSource's native ad manager as the ad sees it. */
    public interface Loader {
        void a(LevelPlayNativeAd ad);

        void a(Placement placement);
    }
}
