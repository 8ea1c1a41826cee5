// Stands in for the GMA session object a SessionSupplier hands out.
package app.core;

public interface Session {
}
