// Stands in for a Play services remote service interface (IInterface of a bound service).
package app.core;

public interface RemoteService {
}
