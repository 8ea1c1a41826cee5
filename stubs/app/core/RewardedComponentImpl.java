// Stand-in for a Google Mobile Ads internal: the rewarded ad component (zzclg)
package app.core;

import java.util.function.Supplier;


public abstract class RewardedComponentImpl implements RewardedComponent {
    public Supplier failureListenerProvider;
    public abstract AdErrorMapper errorMapper();
}
