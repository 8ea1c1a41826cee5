// Stands in for a Play services remote callback interface.
package app.core;

public interface RemoteCallback {
}
