// Stand-in for a Google Mobile Ads internal: the flag store (zzba.zzc()); answers each key's default
package com.google.android.gms.ads.internal.client;

import app.core.FlagKey;


public final class zzba {
    private static final zzba INSTANCE = new zzba();
    public static zzba zzc() { return INSTANCE; }
    public Object get(FlagKey key) { return key.getValue(); }
    public Object getValue(FlagKey key) { return key.getValue(); }
}
