// Stand-in for a Google Mobile Ads internal: IMediationNativeAdCallback
package app.core;

import android.os.RemoteException;


import com.google.android.gms.ads.internal.client.zze;

public interface NativeAdCallback {
    void onNativeAdLoaded(NativeMapperAdapter mapper) throws RemoteException;
    void onAdFailedToLoad(zze error) throws RemoteException;
    void onAdFailedToLoadWithMessage(String message) throws RemoteException;
}
