// Stand-in for a Google Mobile Ads internal: the reward listener (zzdcl)
package app.core;

public interface RewardEventListener {
    void onRewarded(RewardItemParcel reward);
    void zzc();
}
