package app.core;

public final class FallbackMediationError extends ComponentBase {
    public FallbackMediationError() {
        super(SdkMediation.getDefaultInstance());
    }
}
