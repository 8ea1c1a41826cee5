// Stand-in for a Google Mobile Ads internal: the native ad loader (zzekb)
package app.core;

import android.content.Context;


import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzbn;

public class NativeAdLoader implements zzbn {
    public Object eventReporter, executorSource, loaderModule;
    public NativeAdLoader(Context context, AdClientEnvironment environment, AdRequestConfig config, AdLoaderListeners listeners, zzbh adListener) {}
}
