// Stand-in for a Google Mobile Ads internal: the module holding the request params
package app.core;

public abstract class ParamsModule implements ValueProvider {
    public Object value;
    public Object provide() { return value; }
}
