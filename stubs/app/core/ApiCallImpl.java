// Stands in for Play services' renamed API call: the call kind and its request object.
package app.core;

public final class ApiCallImpl implements ApiCall {
    public final int kind;
    public final Object payload;

    public ApiCallImpl(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
