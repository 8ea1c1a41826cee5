// Stands in for Play services' IAccountAccessor handed to a client's getRemoteService.
package app.core;

public interface RemoteServiceCallback {
}
