// Stand-in for a Google Mobile Ads internal: the signal cache
package app.core;

public interface SignalCache {}
