// Stands in for a generated protobuf Internal.EnumVerifier (its enum was stripped: accepts every number).
package app.core;

public final class StatusVerifier implements IntValidator {
    public static final StatusVerifier INSTANCE = new StatusVerifier();

    @Override
    public final boolean isValidCode(int code) {
        return true;
    }
}
