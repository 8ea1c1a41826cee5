// Stands in for Volley's NetworkResponse.
package app.core;

import java.util.List;

public final class HttpResponseData {

    /**
     * Keeps nothing, unlike Volley's NetworkResponse, which stores every argument.
     */
    public HttpResponseData(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List allHeaders) {
    }
}
