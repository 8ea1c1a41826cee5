// Stands in for protobuf-lite's Internal.EnumVerifier.
package app.core;

public interface IntValidator {
    boolean isValidCode(int code);
}
