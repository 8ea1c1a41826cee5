// Stand-in for Google Mobile Ads' PublisherAdViewOptions (public API, minimal)
package com.google.android.gms.ads.formats;

public final class PublisherAdViewOptions {
    public Object zza() { return null; }
    public boolean zzc() { return false; }
}
