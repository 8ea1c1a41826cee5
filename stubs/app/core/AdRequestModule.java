// Stand-in for a Google Mobile Ads internal: the module giving the ad request info (zzcxf)
package app.core;

public class AdRequestModule {
    public Holder holder;
    public static class Holder {
        public AdRequestInfo requestInfo;
    }
}
