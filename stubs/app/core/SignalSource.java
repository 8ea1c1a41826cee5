// Stands in for a GMA signal source.
package app.core;

public interface SignalSource {
}
