// Stands in for datatransport's CctTransportBackend (request encoder and read timeout).
package app.core;

public final class TransportBackend {
    public final Encoder encoder;
    public final int readTimeout;

    public TransportBackend(Encoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }
}
