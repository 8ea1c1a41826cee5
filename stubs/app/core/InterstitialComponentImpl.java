// Stand-in for a Google Mobile Ads internal: the interstitial ad component (zzckq)
package app.core;

import java.util.function.Supplier;


public class InterstitialComponentImpl {
    public Supplier errorMapperProvider, failureListenerProvider;
}
