// Stand-in for a Google Mobile Ads internal: the load event builder (zzflk)
package app.core;

import com.google.android.gms.ads.internal.client.zze;


public interface LoadEventBuilder {
    void setMetadata(Object metadata);
    void setAdapterName(String name);
    void setError(zze error);
    void setThrowable(Throwable error);
    void setSuccess(boolean success);
    Object build();
}
