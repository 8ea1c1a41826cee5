// Stands in for the measurement component that takes an upload's network result.
package app.core;

import java.util.Map;

public interface ResultDispatcher {
    void handleResult(String name, int code, Throwable error, byte[] data, Map headers);
}
