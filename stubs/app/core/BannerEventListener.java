// Stand-in for a Google Mobile Ads internal: the banner ad listener
package app.core;

public interface BannerEventListener {}
