// Stands in for the generated protobuf-lite builder of RequestStats.
package app.core;

public final class RequestStatsBuilder extends MessageBuilder {
    public RequestStatsBuilder() {
        super(RequestStats.getDefaultInstance());
    }
}
