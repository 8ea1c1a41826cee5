// Stand-in for a Google Mobile Ads internal: the full screen ad listener (zzewl)
package app.core;

import com.google.android.gms.ads.internal.client.zze;


public interface FullScreenEventListener {
    void onAdFailedToLoad(zze error);
    void onAdMetadataChanged();
}
