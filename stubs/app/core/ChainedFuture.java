// Stand-in for a Google Mobile Ads internal: a transformed future (zzgcm)
package app.core;

public interface ChainedFuture extends CatchingFuture {}
