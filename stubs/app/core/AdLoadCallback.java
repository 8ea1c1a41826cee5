// Stand-in for a Google Mobile Ads internal: the ad load callback of a loader (zzemf)
package app.core;

public interface AdLoadCallback {
    void onSuccess(Object ad);
    void onFailure();
}
