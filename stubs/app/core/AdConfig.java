// Stand-in for a Google Mobile Ads internal: the ad response config (zzfbo/zzfcj)
package app.core;

import com.google.android.gms.ads.internal.client.zzl;


import java.util.List;

public class AdConfig {
    public zzl adRequest;
    public Object bannerArgs, nativeArgs;
    public String extraId, responseId;
    public List formats;
    public boolean limitToFormats;
}
