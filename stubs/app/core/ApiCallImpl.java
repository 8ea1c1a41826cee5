// Stands in for Play services' renamed API call: the call kind and its request object.
package app.core;

public final class ApiCallImpl implements ApiCall {
    public int kind;
    public Object payload;
}
