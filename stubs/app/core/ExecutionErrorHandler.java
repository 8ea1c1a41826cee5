// Stand-in for a Google Mobile Ads internal: the ExecutionException unwrapping and signal timeout fallbacks (zzdyf, zzdyg)
package app.core;

import java.util.function.Function;


public enum ExecutionErrorHandler implements Function {
    INSTANCE;
    public Object apply(Object error) { return null; }
}
