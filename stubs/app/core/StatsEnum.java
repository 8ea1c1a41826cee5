// Stands in for a generated protobuf Internal.EnumVerifier (its enum was stripped: accepts every number).
package app.core;

public final class StatsEnum implements IntValidator {
    public static final StatsEnum INSTANCE = new StatsEnum();

    @Override
    public final boolean isValidCode(int code) {
        return true;
    }
}
