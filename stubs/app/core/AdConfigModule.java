// Stand-in for a Google Mobile Ads internal: the module giving the ad config (zzcxe)
package app.core;

public class AdConfigModule {
    public Holder holder;
    public static class Holder {
        public AdConfig config;
    }
}
