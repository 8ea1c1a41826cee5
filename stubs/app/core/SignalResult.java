// Stand-in for a Google Mobile Ads internal: a listenable future of signals
package app.core;

public interface SignalResult extends PendingResult {}
