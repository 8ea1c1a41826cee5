// Stand-in for a Google Mobile Ads internal: the module holding the container view
package app.core;

public abstract class ContainerModule implements ValueProvider {
    public ValueHolder source;
    public Object provide() { return source.value; }
}
