// Stand-in for a Google Mobile Ads internal: the holder of a remote RTB adapter (zzbrp)
package app.core;

import com.google.android.gms.ads.internal.client.zzl;


public class RemoteAdapterHolder {
    public Remote remote;
    public interface Remote {
        void load(ObjectWrapper context, zzl request, String params, String extras, AdapterListener listener) throws Exception;
    }
}
