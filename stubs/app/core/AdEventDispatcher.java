// Stand-in for a Google Mobile Ads internal: the ad event dispatcher
package app.core;

public interface AdEventDispatcher {}
