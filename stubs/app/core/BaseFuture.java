// Stand-in for a Google Mobile Ads internal: a listenable future (zzgbn)
package app.core;

public interface BaseFuture extends SignalResult {}
