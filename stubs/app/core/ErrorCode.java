// Stands in for a generated protobuf enum checked by ValidityChecker; its numbers were stripped, so any non-negative one is known.
package app.core;

public enum ErrorCode {
    UNKNOWN;

    public static ErrorCode forNumber(int number) {
        return number >= 0 ? UNKNOWN : null;
    }
}
