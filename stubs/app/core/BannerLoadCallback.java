// Stand-in for a Google Mobile Ads internal: the banner RTB load callback (zzekr)
package app.core;

public class BannerLoadCallback {
    public BannerLoadCallback(RtbAdLoader loader, ExecutionOptions options) { }
}
