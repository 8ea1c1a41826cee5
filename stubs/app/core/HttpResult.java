// Stands in for Volley's toolbox.HttpResponse.
package app.core;

import java.io.InputStream;
import java.util.List;

public final class HttpResult {
    public int statusCode;
    public List headers;
    public int contentLength;
    public InputStream content;

    public final List getHeaders() {
        // Unlike Volley, returns a modifiable list.
        return headers;
    }

    public final InputStream getContent() {
        return content;
    }
}
