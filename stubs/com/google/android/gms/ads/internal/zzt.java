// Stand-in for a Google Mobile Ads internal: the ads runtime singleton (zzt.zzo(): exception reporter)
package com.google.android.gms.ads.internal;

import android.util.Log;


public final class zzt {
    private static final zzt INSTANCE = new zzt();
    public static zzt zzo() { return INSTANCE; }
    public static zzt zzp() { return INSTANCE; }
    public void reportException(String where, Throwable t) { Log.w("Ads", where, t); }
}
