// Stands in for datatransport's CctTransportBackend (request encoder and read timeout).
package app.core;

public final class TransportBackend {
    public Encoder encoder;
    public int readTimeout;
}
