// Stands in for datatransport's CctTransportBackend.HttpResponse.
package app.core;

import java.net.URL;

public final class HttpResponse {

    /**
     * Keeps nothing, unlike datatransport's class, which stores the code, redirect URL and delay.
     */
    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
    }
}
