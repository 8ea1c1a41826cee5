// Stand-in for a Google Mobile Ads internal: the module holding the listener
package app.core;

public abstract class ListenerModule implements ValueProvider {
    public Object value;
    public Object provide() { return value; }
}
