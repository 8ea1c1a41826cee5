// Stand-in for a Google Mobile Ads internal: IMediationInterscrollerAd
package app.core;

import android.os.RemoteException;


public interface InterscrollerSource {
    ObjectWrapper zze() throws RemoteException;
    boolean zzf() throws RemoteException;
}
