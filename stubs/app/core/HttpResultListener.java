// Stands in for the measurement network client's result callback.
package app.core;

import java.util.Map;

public interface HttpResultListener {
    void onResult(String name, int code, Throwable error, byte[] data, Map headers);
}
