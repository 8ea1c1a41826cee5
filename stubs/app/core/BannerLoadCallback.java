// Stand-in for a Google Mobile Ads internal: the banner RTB load callback (zzekr)
package app.core;

public class BannerLoadCallback {
    public final RtbAdLoader loader;
    public final ExecutionOptions options;
    public BannerLoadCallback(RtbAdLoader loader, ExecutionOptions options) { this.loader = loader; this.options = options; }
}
