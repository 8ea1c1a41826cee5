// Stands in for measurement's supplier of a flag group.
package app.core;

public final class FlagHolder {
    public static final ValueProvider supplier = new ValueProvider() {
        @Override
        public Object get() {
            return FeatureFlags.getDefaultInstance();
        }
    };
}
