/*
 * Message-style value class holding an enabled flag and an integer level, with one shared default
 * instance registered with ProtoBase when the class loads. Static setters write a field and set
 * its presence bit (1 for enabled, 2 for level). dynamicMethod answers numbered requests for the
 * schema, new instances, builders or the default.
 */
package app.core;

public final class FeatureFlags extends ProtoBase {
    private static final FeatureFlags DEFAULT_INSTANCE;
    public static final Flag flag = new Flag("", false), enabledFlag = new Flag("", false);
    private int bitField;
    private boolean enabled;
    private int level;

    static {
        FeatureFlags featureFlags = new FeatureFlags();
        DEFAULT_INSTANCE = featureFlags;
        ProtoBase.registerDefaultInstance(FeatureFlags.class, featureFlags);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase builder) {
        // Shifts the request number down by one: 1 returns the byte 1, 3 the schema, 4 a new
        // message, 5 a builder and 6 the default; any other number returns null.
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (ordinal == 3) {
            return new FeatureFlags();
        }
        if (ordinal == 4) {
            return new FeatureFlagsBuilder();
        }
        if (ordinal != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static FeatureFlagsBuilder newBuilder() {
        return (FeatureFlagsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureFlags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEnabled(FeatureFlags featureFlags, boolean z) {
        // The bit marks enabled as set even when the value written is false.
        featureFlags.bitField |= 1;
        featureFlags.enabled = z;
    }

    public static void setLevel(FeatureFlags featureFlags, int i) {
        featureFlags.bitField |= 2;
        featureFlags.level = i;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
