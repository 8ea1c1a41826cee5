// Stand-in for a Google Mobile Ads internal: the ad monitor
package app.core;

public interface AdMonitor {}
