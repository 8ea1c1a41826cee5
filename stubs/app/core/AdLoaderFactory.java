// Stand-in for a Google Mobile Ads internal: the ad loader factory
package app.core;

public interface AdLoaderFactory {}
