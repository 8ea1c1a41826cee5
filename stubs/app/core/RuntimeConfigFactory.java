// Stand-in for a Google Mobile Ads internal: the module giving the runtime config
package app.core;

public interface RuntimeConfigFactory extends ValueProvider {
    RuntimeConfig provide();
}
