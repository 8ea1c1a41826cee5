// Stand-in for a Google Mobile Ads internal: the module giving the ad targeting (zzcxg)
package app.core;

public class AdTargetingModule {
    public Holder holder;
    public static class Holder {
        public AdTargeting targeting;
    }
}
