// Stand-in for a Google Mobile Ads internal: the module holding the client info factory
package app.core;

public class ClientInfoHolder {
    public Object delegate;
}
