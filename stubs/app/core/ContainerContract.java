// Stands in for a library container interface.
package app.core;

public interface ContainerContract {
}
