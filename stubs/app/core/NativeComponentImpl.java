// Stand-in for a Google Mobile Ads internal: the native ad component (zzcla)
package app.core;

import java.util.function.Supplier;


public class NativeComponentImpl {
    public Supplier errorMapperProvider, failureListenerProvider;
}
