/*
 * Accepts a code exactly when ErrorCode.forNumber returns a non-null value.
 */
package app.core;

public final class ValidityChecker implements IntValidator {
    public static final ValidityChecker INSTANCE = new ValidityChecker();

    @Override
    public final boolean isValidCode(int code) {
        return ErrorCode.forNumber(code) != null;
    }
}
