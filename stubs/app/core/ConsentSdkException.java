// Stands in for UMP's internal exception carrying a FormError code.
package app.core;

public class ConsentSdkException extends Exception {
    public final int code;

    public ConsentSdkException(int code, String message) {
        super(message);
        this.code = code;
    }
}
