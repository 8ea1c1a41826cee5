// Stand-in for a Google Mobile Ads internal: the ad impression/failure listener (zzdbm)
package app.core;

public interface AdLifecycleListener {
    void onAdFailedToLoad(AdErrorInfo error);
    void onAdImpressionRecorded();
    void onClickCompleted();
}
