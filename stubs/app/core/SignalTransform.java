// Stand-in for a Google Mobile Ads internal: the signal result transform (zzdyc)
package app.core;

import java.util.function.Function;


public class SignalTransform implements Function {
    public final SignalLoader loader;
    public final int kind;
    public SignalTransform(SignalLoader loader, int kind) { this.loader = loader; this.kind = kind; }
    public Object apply(Object result) { return result; }
}
