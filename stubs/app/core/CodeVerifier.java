// Stands in for a generated protobuf Internal.EnumVerifier (its enum was stripped: accepts every number).
package app.core;

public final class CodeVerifier implements IntValidator {
    public static final CodeVerifier INSTANCE = new CodeVerifier();

    @Override
    public final boolean isValidCode(int code) {
        return true;
    }
}
