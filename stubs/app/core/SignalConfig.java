// Stand-in for a Google Mobile Ads internal: a signal config
package app.core;

public interface SignalConfig {}
