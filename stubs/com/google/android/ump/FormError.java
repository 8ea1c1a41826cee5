// Stands in for UMP's form error: a code and a message.
package com.google.android.ump;

public class FormError {
    public FormError(int errorCode, String message) {
    }
}
