// Stand-in for a Google Mobile Ads internal: the signal load fallback (zzdyb)
package app.core;

import java.util.function.Function;


public class SignalFallback implements Function {
    public SignalFallback(SignalSettings settings, SignalRequest request, int uid, int kind) { }
    public Object apply(Object error) { return null; }
}
