// Stand-in for a Google Mobile Ads internal: IRtbAdapter
package app.core;

import android.os.IInterface;
import android.os.RemoteException;


import com.google.android.gms.ads.internal.client.zzl;

public interface RtbAdapter extends IInterface {
    void prepare(Object setupData) throws RemoteException;
    void loadBanner(String payload, String params, zzl request, ObjectWrapper context, Object callback, AdapterListener listener, Object size) throws RemoteException;
    void loadInterscroller(String payload, String params, zzl request, ObjectWrapper context, Object callback, AdapterListener listener, Object size) throws RemoteException;
    void loadNative(String payload, String params, zzl request, ObjectWrapper context, Object callback, AdapterListener listener) throws RemoteException;
    void loadNativeWithArgs(String payload, String params, zzl request, ObjectWrapper context, Object callback, AdapterListener listener, Object options) throws RemoteException;
}
