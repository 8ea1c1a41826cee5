// Stands in for datatransport's Uploader (its event store).
package app.core;

public final class Uploader {
    public Object eventStore;
}
