// Stands in for the generated enum lookups R8 folded to ints: a stored value v answers v + 1, 0 when unknown.
package app.core;

public final class EnumNumbers {
    public static int fromValue(int value) {
        return value >= 0 ? value + 1 : 0;
    }
}
