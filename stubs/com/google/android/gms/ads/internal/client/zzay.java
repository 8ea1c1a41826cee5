// Stand-in for a Google Mobile Ads internal: the client singleton (zzay.zzb())
package com.google.android.gms.ads.internal.client;

public final class zzay {
    public static Object zzb() { return null; }
}
