// Stands in for UMP's internal value supplier (a Dagger-style provider).
package app.core;

public interface Supplier {
    Object get();
}
