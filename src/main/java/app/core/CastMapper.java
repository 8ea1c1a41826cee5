/*
 * Checks that the value is a MappedValue and returns it unchanged, through one shared instance.
 */
package app.core;

public final class CastMapper implements Mapper {
    @Override
    public final Object apply(Object obj) {
        return (MappedValue) obj;
    }
    public static final CastMapper INSTANCE = new CastMapper();
}
