// Stand-in for a Google Mobile Ads internal: the listeners of a native ad loader (zzdnh)
package app.core;

import androidx.collection.SimpleArrayMap;


public class AdLoaderListeners {
    public final Object appInstallListener, contentListener, unifiedNativeListener, instreamAdListener;
    public final SimpleArrayMap customTemplateListeners;
    public AdLoaderListeners(com.velvovik.internal.integration.i set) {
        appInstallListener = set.a;
        contentListener = set.b;
        unifiedNativeListener = set.c;
        instreamAdListener = set.e;
        customTemplateListeners = new SimpleArrayMap((SimpleArrayMap) set.f);
    }
}
