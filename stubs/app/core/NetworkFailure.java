// Stands in for Volley's NetworkError / ServerError (the status code, when there was one).
package app.core;

public final class NetworkFailure extends RequestFailure {
    public final int statusCode;

    public NetworkFailure() {
        this(0);
    }

    public NetworkFailure(int statusCode) {
        this.statusCode = statusCode;
    }
}
