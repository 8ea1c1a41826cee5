// Stand-in for a Google Mobile Ads internal: a future callback (FutureCallback): onSuccess/onFailure, also called onAdLoaded/onAdFailed
package app.core;

public interface FutureCallback {
    default void onSuccess(Object result) { onAdLoaded(result); }
    default void onFailure(Throwable error) { onAdFailed(error); }
    default void onAdLoaded(Object result) {}
    default void onAdFailed(Throwable error) {}
}
