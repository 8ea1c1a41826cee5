// Stand-in for a Google Mobile Ads internal: IMediationRewardedVideoAdListener
package app.core;

import android.os.IInterface;


public interface RewardedVideoListener extends IInterface {}
