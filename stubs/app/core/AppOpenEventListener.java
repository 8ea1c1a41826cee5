// Stand-in for a Google Mobile Ads internal: the app open ad listener
package app.core;

import com.google.android.gms.ads.internal.client.zze;


public interface AppOpenEventListener {
    void onAdFailedToLoad(zze error);
}
