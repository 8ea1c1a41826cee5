// Stands in for Dagger's Provider / Lazy (a value provider).
package app.core;

public interface LazyProvider extends ValueProvider {
}
