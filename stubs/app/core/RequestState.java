// Stands in for a generated protobuf enum (RequestStats' state); only the unspecified value is known.
package app.core;

public enum RequestState {
    UNSPECIFIED(0);

    public final int value;

    RequestState(int value) {
        this.value = value;
    }

    public static RequestState forValue(int value) {
        return value == 0 ? UNSPECIFIED : null;
    }
}
