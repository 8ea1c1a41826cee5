/*
 * Message kinds, each with a fixed integer code returned by getNumber.
 */
package app.core;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int i) {
        this.code = i;
    }

    @Override // app.core.NumberedEnum
    public final int getNumber() {
        return this.code;
    }
}
