// Stands in for the measurement signal consumer that receives a signal source.
package app.core;

public interface SignalConsumer {
    void accept(SignalSource source);
}
