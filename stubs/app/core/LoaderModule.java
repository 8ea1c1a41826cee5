// Stand-in for a Google Mobile Ads internal: the ad loader module (zzcxo)
package app.core;

public class LoaderModule {
    public final AdRequestConfig config;
    public final AdLoadParams params;
    public Object adListener;
    public LoaderModule(AdRequestConfig config, AdLoadParams params, Object adListener) { this.config = config; this.params = params; this.adListener = adListener; }
}
