// Stands in for datatransport's event metadata entry (name and value).
package app.core;

public final class MetadataEntry {
    public final String value;

    public MetadataEntry(String name, String value) {
        this.value = value;
    }
}
