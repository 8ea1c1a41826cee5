// Stands in for the marker parameter type of one of the merged builder constructors.
package app.core;

public interface OverloadMarker {
}
