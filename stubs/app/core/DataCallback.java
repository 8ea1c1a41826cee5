// Stands in for the callback of a GMA data request.
package app.core;

public interface DataCallback {
}
