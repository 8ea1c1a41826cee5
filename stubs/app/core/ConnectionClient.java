// Stands in for Play services' GoogleApiClient connection callbacks that BaseGmsClient's callbacks are adapted to.
package app.core;

public interface ConnectionClient {
    void onConnected();

    void onSuspended(int cause);
}
