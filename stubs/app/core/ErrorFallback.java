// Stand-in for a Google Mobile Ads internal: the per-ad-unit signal fallback (zzfcy)
package app.core;

import java.util.function.Function;


public class ErrorFallback implements Function {
    public ErrorFallback(String adUnitId, int kind) { }
    public Object apply(Object error) { return null; }
}
