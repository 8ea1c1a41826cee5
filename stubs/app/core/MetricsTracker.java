// Stand-in for a Google Mobile Ads internal: a metrics tracker
package app.core;

public interface MetricsTracker {}
