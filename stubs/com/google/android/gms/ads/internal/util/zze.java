// Stand-in for a Google Mobile Ads internal: the debug logger (zze.zza)
package com.google.android.gms.ads.internal.util;

import android.util.Log;


public final class zze {
    public static void zza(String msg) { Log.d("Ads", msg); }
}
