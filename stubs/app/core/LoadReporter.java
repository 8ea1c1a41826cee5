// Stand-in for a Google Mobile Ads internal: the load event reporter (zzfll)
package app.core;

import com.google.android.gms.ads.internal.client.zze;


public interface LoadReporter {
    void setMetadata(Object metadata);
    void setAdapterName(String name);
    void setError(zze error);
    void addEvent(LoadEventBuilder event);
    void flush();
}
