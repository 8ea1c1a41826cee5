/*
 * Runnable that turns a fixed code into a consent error and gives it to the listener's
 * onFormDismissed.
 */
package app.core;

public final class ConsentErrorTask implements Runnable {
    public final int code;
    public final ConsentListener listener;

    public ConsentErrorTask(ConsentListener listener, int code) {
        this.code = code;
        this.listener = listener;
    }

    @Override
    public final void run() {
        NetworkHelper error;
        ConsentListener listener = this.listener;
        // Code 0 builds an error with code 1. Codes 1 and 2, and any other value, build code 3
        // with their own messages, so 7 gets the "being loading" message.
        switch (this.code) {
            case 0:
                error = new ErrorBuilder(1, "No consentInformation.").build();
                ((com.velvovik.internal.consent.UmpConsentPresenter) listener).onFormDismissed(error);
                return;
            case 1:
                error = new ErrorBuilder(3, "No valid response received yet.").build();
                ((com.velvovik.internal.consent.UmpConsentPresenter) listener).onFormDismissed(error);
                return;
            case 2:
                error = new ErrorBuilder(3, "Privacy options form is not required.").build();
                ((com.velvovik.internal.consent.UmpConsentPresenter) listener).onFormDismissed(error);
                return;
            default:
                error = new ErrorBuilder(3, "Privacy options form is being loading. Please try again later.").build();
                ((com.velvovik.internal.consent.UmpConsentPresenter) listener).onFormDismissed(error);
                return;
        }
    }
}
