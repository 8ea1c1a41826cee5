// Stands in for a Play services client bound to a remote service (RemoteServiceProxy).
package app.core;

public class RemoteServiceClient extends RemoteClient {
}
