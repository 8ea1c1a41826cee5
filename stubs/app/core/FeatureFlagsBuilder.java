// Stands in for the generated protobuf-lite builder of FeatureFlags.
package app.core;

public final class FeatureFlagsBuilder extends MessageBuilder {
    public FeatureFlagsBuilder() {
        super(FeatureFlags.getDefaultInstance());
    }
}
