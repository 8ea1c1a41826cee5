// Stand-in for a Google Mobile Ads internal: the signal result transform (zzdyc)
package app.core;

import java.util.function.Function;


public class SignalTransform implements Function {
    public SignalTransform(SignalLoader loader, int kind) { }
    public Object apply(Object result) { return result; }
}
