// Stand-in for a Google Mobile Ads internal: the ad error parcel (AdErrorParcel)
package com.google.android.gms.ads.internal.client;

public class zze {
    public final int zza;
    public zze(int code, String message, String domain) { zza = code; }
}
