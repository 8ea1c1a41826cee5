// Stand-in for a Google Mobile Ads internal: the ad failure listener (zzdcs)
package app.core;

import com.google.android.gms.ads.internal.client.zze;


public interface AdFailureListener {
    void onAdFailedToLoad(zze error);
}
