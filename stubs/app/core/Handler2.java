// Stands in for a Consumer-style callback (ignores the value unless overridden).
package app.core;

public interface Handler2 {
    default void accept(Object obj) {
    }
}
