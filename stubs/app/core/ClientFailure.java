// Stands in for Volley's ClientError / NoConnectionError.
package app.core;

import java.io.IOException;

public final class ClientFailure extends RequestFailure {
    public ClientFailure() {
    }

    public ClientFailure(IOException cause) {
        super(cause);
    }
}
