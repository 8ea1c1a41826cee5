// Stands in for Dagger's Lazy (a value provider).
package app.core;

public interface LazyValue extends ValueProvider {
}
