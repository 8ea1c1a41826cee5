// Stands in for a measurement flags interface (its flag is read statically).
package app.core;

public interface FlagSet {
    Flag longValueFlag = new Flag(null, 0L);
}
