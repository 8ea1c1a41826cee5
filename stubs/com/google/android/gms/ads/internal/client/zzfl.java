// Stand-in for a Google Mobile Ads internal: the video options parcel (VideoOptionsParcel)
package com.google.android.gms.ads.internal.client;

public class zzfl {
    public zzfl(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
    }
}
