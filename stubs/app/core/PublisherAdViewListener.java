// Stand-in for a Google Mobile Ads internal: IOnPublisherAdViewLoadedListener
package app.core;

public interface PublisherAdViewListener {}
