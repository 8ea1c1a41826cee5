// Stands in for UMP's FormError factory: builds the error as a NetworkHelper (state = error code, payload = message).
package app.core;

public final class ErrorBuilder {
    public final int code;
    public final String message;

    public ErrorBuilder(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public NetworkHelper build() {
        return new NetworkHelper(code, (Object) message, 16);
    }
}
