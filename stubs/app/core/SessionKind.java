// Stands in for a generated protobuf Internal.EnumVerifier (its enum was stripped: accepts every number).
package app.core;

public final class SessionKind implements IntValidator {
    public static final SessionKind INSTANCE = new SessionKind();

    @Override
    public final boolean isValidCode(int code) {
        return true;
    }
}
