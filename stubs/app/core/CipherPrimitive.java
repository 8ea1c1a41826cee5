// Stands in for Tink's IndCpaCipher marker.
package app.core;

public interface CipherPrimitive {
}
