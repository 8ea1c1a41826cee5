// Stands in for Volley's toolbox.HttpResponse.
package app.core;

import java.io.InputStream;
import java.util.List;

public final class HttpResult {
    public final int statusCode;
    public final List headers;
    public final int contentLength;
    public final InputStream content;

    public HttpResult(int statusCode, List headers, int contentLength, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }

    public final List getHeaders() {
        return headers;
    }

    public final InputStream getContent() {
        return content;
    }
}
