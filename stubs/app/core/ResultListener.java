// Stand-in for a Google Mobile Ads internal: a result listener (zzcbs)
package app.core;

public interface ResultListener {
    void onResult(Object result);
    void onError(Throwable error);
}
