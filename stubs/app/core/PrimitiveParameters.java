// Stands in for Tink's Parameters base.
package app.core;

public abstract class PrimitiveParameters {
    public abstract boolean hasIdRequirement();
}
