// Stands in for datatransport's Uploader (its event store).
package app.core;

public final class Uploader {
    public final Object eventStore;

    public Uploader(Object eventStore) {
        this.eventStore = eventStore;
    }
}
