// Stand-in for a Google Mobile Ads internal: the banner ad component (zzckm)
package app.core;

import java.util.function.Supplier;


public class BannerComponentImpl {
    public Supplier errorMapperProvider, failureListenerProvider;
}
