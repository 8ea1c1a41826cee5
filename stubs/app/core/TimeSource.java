// Stands in for datatransport's Clock.
package app.core;

public interface TimeSource {
    long now();
}
