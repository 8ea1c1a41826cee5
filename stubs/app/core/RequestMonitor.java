// Stand-in for a Google Mobile Ads internal: a request monitor
package app.core;

public interface RequestMonitor {}
