// Stand-in for a Google Mobile Ads internal: the signal logger
package app.core;

public interface SignalLogger {}
