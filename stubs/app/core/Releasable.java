// Stands in for a measurement SDK release callback (takes the object to release).
package app.core;

public interface Releasable {
    void release(Object value);
}
