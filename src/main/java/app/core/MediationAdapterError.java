/*
 * Mediation exception carrying code 3 and a fixed message about failing to instantiate an adapter
 * class.
 */
package app.core;

public final class MediationAdapterError extends MediationException {
    public MediationAdapterError() {
        super(3, "Unable to instantiate mediation adapter class.");
    }
}
