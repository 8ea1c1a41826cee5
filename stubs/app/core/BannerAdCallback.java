// Stand-in for a Google Mobile Ads internal: IMediationBannerAdCallback
package app.core;

import android.os.RemoteException;


import com.google.android.gms.ads.internal.client.zze;

public interface BannerAdCallback {
    void onAdLoaded(ObjectWrapper view) throws RemoteException;
    void onAdFailedToLoad(zze error) throws RemoteException;
    void onAdFailedToLoadWithMessage(String message) throws RemoteException;
}
