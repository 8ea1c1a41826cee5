// Stands in for a measurement SDK consumer callback (takes one object).
package app.core;

public interface ObjectConsumer {
    void configure(Object value);
}
