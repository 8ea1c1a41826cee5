// Stand-in for a Google Mobile Ads internal: the module giving the service handle
package app.core;

public class ServiceHandleFactory {
    public ValueProvider delegate;
}
