// Stands in for Volley's VolleyError.
package app.core;

public class RequestFailure extends Exception {
    public RequestFailure() {
    }

    public RequestFailure(Throwable cause) {
        super(cause);
    }
}
