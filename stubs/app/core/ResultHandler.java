// Stands in for a result callback.
package app.core;

public interface ResultHandler {
    void onResult(ResultPayload result);
}
