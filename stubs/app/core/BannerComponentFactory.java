// Stand-in for a Google Mobile Ads internal: the banner RTB component factory
package app.core;

public interface BannerComponentFactory {
    BannerComponent create(AdRequestContext context, BannerViewConfig config);
}
