// Stands in for a generated protobuf Internal.EnumVerifier (its enum was stripped: accepts every number).
package app.core;

public final class ItemKindVerifier implements IntValidator {
    public static final ItemKindVerifier INSTANCE = new ItemKindVerifier();

    @Override
    public final boolean isValidCode(int code) {
        return true;
    }
}
