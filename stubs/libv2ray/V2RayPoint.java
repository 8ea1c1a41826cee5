// Stands in for libv2ray.V2RayPoint (AndroidLibV2rayLite's gomobile library): no proxying. It keeps
// the running state and the traffic counters, and measures a delay by opening a TCP connection to
// the configured server ("host:port" in domainName).
package libv2ray;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;

public class V2RayPoint {
    public final V2RayVPNServiceSupportsSet callbacks;
    public String configureFileContent = "";
    public String domainName = "";
    public boolean isRunning;
    /** Traffic since the last query, by "tag>direct". */
    public final HashMap<String, Long> counters = new HashMap<>();

    public V2RayPoint(V2RayVPNServiceSupportsSet callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * preferIPv6 is ignored and no core starts; the real library runs v2ray here.
     */
    public void runLoop(boolean preferIPv6) throws Exception {
        if (isRunning) return;
        if (callbacks.setup(configureFileContent) != 0L) throw new Exception("setup failed");
        isRunning = true;
        callbacks.onEmitStatus(0L, "Running");
    }

    public void stopLoop() throws Exception {
        if (!isRunning) return;
        isRunning = false;
        callbacks.shutdown();
        callbacks.onEmitStatus(0L, "Closed");
    }

    /** Returns and resets the counter of the tag and direction. */
    public synchronized long queryStats(String tag, String direct) {
        Long value = counters.remove(tag + ">" + direct);
        return value == null ? 0L : value;
    }

    /** Milliseconds to open a TCP connection to the configured server. */
    public long measureDelay() throws Exception {
        int colon = domainName.lastIndexOf(':');
        long start = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(domainName.substring(0, colon),
                    Integer.parseInt(domainName.substring(colon + 1))), 10000);
        }
        return System.currentTimeMillis() - start;
    }
}
