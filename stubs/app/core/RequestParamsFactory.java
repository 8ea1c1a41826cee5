// Stand-in for a Google Mobile Ads internal: the module giving the request params
package app.core;

public class RequestParamsFactory {
    public ValueProvider delegate;
}
