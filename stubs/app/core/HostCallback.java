// Stands in for a host callback marker.
package app.core;

public interface HostCallback {
}
