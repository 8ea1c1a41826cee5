// Stands in for UMP's internal exception carrying a FormError code.
package app.core;

public class ConsentSdkException extends Exception {

    public ConsentSdkException(int code, String message) {
        super(message);
    }
}
