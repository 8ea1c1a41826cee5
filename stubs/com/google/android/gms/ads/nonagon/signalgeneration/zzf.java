// Stand-in for a Google Mobile Ads internal: the ad format of a request (zzf.zza/zzb)
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.ads.internal.client.zzl;


public final class zzf {
    public static Object zzb(zzl request) { return request == null || request.zzm == null ? null : request.zzm.get("format"); }
    public static String zza(Object format) { return String.valueOf(format); }
}
