package app.core;

/** A consent flow request waiting for the configuration: where and whether to show the form. */
public final class PendingConsent {

    /**
     * The form is shown unless a caller turns this off.
     */
    public boolean shouldShow = true;
    public Object activity;
    public Object callback;
    /** The privacy policy link shown in the form. */
    public Object text;

    /** The listener told of the flow's result (InitializationImpl reads it as data). */
    public Object getData() {
        // Returns the callback field.
        return callback;
    }
}
