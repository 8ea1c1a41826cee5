// Stands in for datatransport's ClientMetrics (dropped-event counts by log source).
package app.core;

import java.util.Map;

public final class ClientMetrics {

    public ClientMetrics(Map droppedEvents) {
    }
}
