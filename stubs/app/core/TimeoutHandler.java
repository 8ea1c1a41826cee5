// Stand-in for a Google Mobile Ads internal: the signal timeout fallback (zzdyg)
package app.core;

import java.util.function.Function;


public enum TimeoutHandler implements Function {
    INSTANCE;
    public Object apply(Object error) { return null; }
}
