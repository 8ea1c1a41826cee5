// Stands in for datatransport's CctTransportBackend.HttpRequest.
package app.core;

import java.net.URL;

public final class HttpRequest {
    public URL url;
    public Object body;
    public String apiKey;
}
