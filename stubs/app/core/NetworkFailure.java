// Stands in for Volley's NetworkError / ServerError (the status code, when there was one).
package app.core;

public final class NetworkFailure extends RequestFailure {

    public NetworkFailure() {
        this(0);
    }

    public NetworkFailure(int statusCode) {
    }
}
