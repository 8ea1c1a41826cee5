/*
 * Holds a string key and reports one fixed type code.
 */
package app.core;

public final class KeyedType implements TypedKey {
    public KeyedType(String key) {
        this.key = key;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }

    public final String key;
}
