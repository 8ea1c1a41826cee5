// Stand-in for a Google Mobile Ads internal: the ad loader request config (zzfcg)
package app.core;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzcf;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzq;


import java.util.ArrayList;

public class AdRequestConfig {
    public String adUnitId;
    public zzq adSize;
    public ArrayList adTypes, customTemplateIds;
    public AdManagerAdViewOptions adManagerAdViewOptions;
    public PublisherAdViewOptions publisherAdViewOptions;
    public boolean manualImpressionsEnabled;
    public Object publisherListener;
    public MediaAdOptions mediaAdOptions;
    public NativeAdSettings nativeAdOptions;
    public zzfl videoOptions;
    public zzcf clientCallback;
    public int refreshInterval() { return 0; }
}
