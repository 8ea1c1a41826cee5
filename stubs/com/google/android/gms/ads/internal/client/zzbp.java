// Stand-in for a Google Mobile Ads internal: the ad loader builder (IAdLoaderBuilder stub)
package com.google.android.gms.ads.internal.client;

import app.core.AppInstallAdListener;
import app.core.ContentAdListener;
import app.core.CustomClickListener;
import app.core.CustomTemplateListener;
import app.core.InstreamAdListener;
import app.core.MediaAdOptions;
import app.core.NativeAdSettings;
import app.core.PublisherAdViewListener;
import app.core.UnifiedNativeAdListener;
import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;


public abstract class zzbp {
    public abstract zzbn zze();
    public abstract void zzf(AppInstallAdListener l);
    public abstract void zzg(ContentAdListener l);
    public abstract void zzh(String id, CustomTemplateListener l, CustomClickListener c);
    public abstract void zzi(InstreamAdListener l);
    public abstract void zzj(PublisherAdViewListener l, zzq size);
    public abstract void zzk(UnifiedNativeAdListener l);
    public abstract void zzl(zzbh l);
    public abstract void zzm(AdManagerAdViewOptions o);
    public abstract void zzn(MediaAdOptions o);
    public abstract void zzo(NativeAdSettings o);
    public abstract void zzp(PublisherAdViewOptions o);
    public abstract void zzq(zzcf c);
}
