// Stands in for a Consumer-style callback (ignores the value unless overridden).
package app.core;

public interface ValueConsumer {
    default void accept(Object obj) {
    }
}
