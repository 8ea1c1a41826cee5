// Stands in for a Dagger/datatransport instance provider interface merged into ModeProvider.
package app.core;

public interface InstanceSupplier {
    Object getInstance();
}
