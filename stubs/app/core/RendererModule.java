// Stand-in for a Google Mobile Ads internal: the module holding the renderer
package app.core;

public abstract class RendererModule implements ValueProvider {
    public ValueHolder source;
    public Object provide() { return source.value; }
}
