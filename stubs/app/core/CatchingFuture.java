// Stand-in for a Google Mobile Ads internal: a catching future (zzgat)
package app.core;

public interface CatchingFuture extends BaseFuture {}
