// Stand-in for a Google Mobile Ads internal: the ad loader module (zzcxo)
package app.core;

public class LoaderModule {
    public Object adListener;
    public LoaderModule(AdRequestConfig config, AdLoadParams params, Object adListener) { this.adListener = adListener; }
}
