// Stands in for a library request sink marker.
package app.core;

public interface RequestSinkBase {
}
