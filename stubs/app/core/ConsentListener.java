// Stands in for a UMP consent callback listener type.
package app.core;

public interface ConsentListener {
}
