// Stand-in for a Google Mobile Ads internal: the video options parcel (VideoOptionsParcel)
package com.google.android.gms.ads.internal.client;

public class zzfl {
    public final boolean startMuted, customControlsRequested, clickToExpandRequested;
    public zzfl(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }
}
