// Stand-in for a Google Mobile Ads internal: the ad signal collector
package app.core;

public interface AdSignalCollector {}
