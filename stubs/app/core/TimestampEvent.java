// Stands in for a generated protobuf enum stored as an int in RequestStats' repeated field.
package app.core;

public final class TimestampEvent {
    public final int value;

    public TimestampEvent(int value) {
        this.value = value;
    }
}
