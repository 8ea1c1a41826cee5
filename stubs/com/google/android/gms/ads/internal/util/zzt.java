// Stand-in for a Google Mobile Ads internal: string helpers (zzt.zzB: empty or blank)
package com.google.android.gms.ads.internal.util;

public final class zzt {
    public static boolean zzB(String s) { return s == null || s.trim().isEmpty(); }
}
