// Stands in for Play services' renamed API call interface (a remote call a client runs).
package app.core;

public interface ApiCall {
}
