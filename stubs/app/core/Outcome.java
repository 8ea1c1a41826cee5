// Stands in for the value type NoOpConsumer accepts.
package app.core;

public interface Outcome {
}
