/*
 * Message builder whose starting message is the default SdkMediation instance.
 */
package app.core;

public final class FallbackMediationError extends MessageBuilder {
    public FallbackMediationError() {
        super(SdkMediation.getDefaultInstance());
    }
}
