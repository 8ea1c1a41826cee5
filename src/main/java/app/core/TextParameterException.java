/*
 * Parameter exception built from a message alone; it passes null, false and 1 to the superclass.
 */
package app.core;

public final class TextParameterException extends ParameterException {
    public TextParameterException(String str) {
        super(str, null, false, 1);
    }
}
