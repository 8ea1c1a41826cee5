// Stands in for a UMP form-error callback (the error is a FormError, here NetworkHelper).
package app.core;

public interface FormErrorListener {
    void onEvent(NetworkHelper error);
}
