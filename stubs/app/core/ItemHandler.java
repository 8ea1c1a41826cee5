// Stands in for a measurement SDK consumer callback (takes one object).
package app.core;

public interface ItemHandler {
    void accept(Object value);
}
