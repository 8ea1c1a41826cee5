// Stands in for the generated protobuf Internal.EnumVerifiers of the stripped enums (one for all: accepts every number).
package app.core;

public final class SessionKind implements IntValidator {
    public static final SessionKind INSTANCE = new SessionKind();

    @Override
    public final boolean isValidCode(int code) {
        return true;
    }
}
