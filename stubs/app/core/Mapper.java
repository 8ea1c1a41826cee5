// Stands in for a Function-style mapper.
package app.core;

public interface Mapper {
    Object apply(Object obj);
}
