/*
 * Supplies the owner's weak reference object itself, not what it points to, after passing it
 * through StringDecoder.checkNotNull.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakReferenceSupplier implements ValueProvider {
    public final ReferenceOwner source;

    public WeakReferenceSupplier(ReferenceOwner owner) {
        this.source = owner;
    }

    @Override
    public final Object get() {
        WeakReference weakReference = this.source.reference;
        StringDecoder.checkNotNull(weakReference);
        return weakReference;
    }
}
