// Stands in for Volley's BaseHttpStack (also named ConnectionStack).
package app.core;

import java.io.IOException;
import java.util.Map;

public interface RequestExecutor {
    HttpResult execute(NetworkRequest request, Map additionalHeaders) throws IOException;
}
