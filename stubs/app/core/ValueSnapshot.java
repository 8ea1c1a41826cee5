// Stands in for a GMA value snapshot (value, time, name) that is copied by clone.
package app.core;

public final class ValueSnapshot implements Cloneable {
    public Object value;
    public long timestamp;
    public String name;

    public ValueSnapshot(Object value, long timestamp, String name) {
        this.value = value;
        this.timestamp = timestamp;
        this.name = name;
    }

    @Override
    public final ValueSnapshot clone() {
        return new ValueSnapshot(value, timestamp, name);
    }
}
