// Stand-in for a Google Mobile Ads internal: the ad error mapper (zzfhk)
package app.core;

import com.google.android.gms.ads.internal.client.zze;


public interface AdErrorMapper {
    zze toAdError(Throwable error);
}
