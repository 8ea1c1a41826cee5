// Stand-in for a Google Mobile Ads internal: the app open ad component (zzcki)
package app.core;

import java.util.function.Supplier;


public abstract class AppOpenComponentImpl implements AppOpenComponent {
    public Supplier failureListenerProvider;
    public abstract AdErrorMapper errorMapper();
}
