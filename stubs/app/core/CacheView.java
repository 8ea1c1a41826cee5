// Stands in for Lottie's KeyPathElement.
package app.core;

import java.util.ArrayList;

public interface CacheView {
    void resolveKeyPath(ElementPath keyPath, int depth, ArrayList accumulator, ElementPath currentPartialKeyPath);

    /**
     * Lottie's KeyPathElement takes these the other way round: property first, then callback.
     */
    void addValueCallback(PropertyCallback callback, Object property);
}
