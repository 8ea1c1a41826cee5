// Stand-in for a Google Mobile Ads internal: the signal load fallback (zzdyb)
package app.core;

import java.util.function.Function;


public class SignalFallback implements Function {
    public final SignalSettings settings;
    public final SignalRequest request;
    public final int uid, kind;
    public SignalFallback(SignalSettings settings, SignalRequest request, int uid, int kind) { this.settings = settings; this.request = request; this.uid = uid; this.kind = kind; }
    public Object apply(Object error) { return null; }
}
