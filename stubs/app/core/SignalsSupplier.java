// Stands in for UMP's supplier of the device signals.
package app.core;

public interface SignalsSupplier extends Supplier {
    @Override
    SignalsData get();
}
