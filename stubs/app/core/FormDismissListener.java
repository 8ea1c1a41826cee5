// Stands in for UMP's ConsentForm.OnConsentFormDismissedListener (the error is a FormError, here NetworkHelper).
package app.core;

public interface FormDismissListener {
    void onFormDismissed(NetworkHelper error);
}
