package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import libv2ray.V2RayPoint;

/**
 * The v2ray connection: the core, the service it runs for, the allowed-time timer and the figures
 * ConnectionTimer broadcasts.
 */
public final class V2rayManager {
    /**
     * Created lazily by getInstance under the class lock.
     */
    private static V2rayManager instance;

    /** The VPN or proxy service the core runs for; the core calls it back through CompositeAdapter. */
    public interface Service {
        void setup() throws Exception;

        void shutdown();

        boolean protect(int fd);
    }

    /**
     * The core calls back into this manager through the adapter.
     */
    public final V2RayPoint v2rayPoint = new V2RayPoint(new CompositeAdapter(this));
    public Service service;
    public ConnectionTimer connectionTimer;
    public V2raySettings.State connectionState = V2raySettings.State.DISCONNECTED;
    /** How long one connection may last. */
    public long allowedMillis = 3600000L;
    public long hours, minutes, seconds;
    public long downloadSpeed, uploadSpeed, totalDownload, totalUpload;
    public String duration = "00:00:00";

    /**
     * Synchronized, so two threads cannot create two managers.
     */
    public static synchronized V2rayManager getInstance() {
        if (instance == null) instance = new V2rayManager();
        return instance;
    }

    public boolean isRunning() {
        return v2rayPoint.isRunning;
    }

    /** Starts the core for the service; the config URL's host and port name the server. */
    public void start(Service service, Context context, String config) {
        this.service = service;
        Uri uri = Uri.parse(config);
        v2rayPoint.configureFileContent = config;
        // getPort is -1 when the URL names no port, giving "host:-1".
        v2rayPoint.domainName = uri.getHost() + ":" + uri.getPort();
        connectionState = V2raySettings.State.CONNECTING;
        try {
            v2rayPoint.runLoop(false);
        } catch (Exception e) {
            // On failure the state returns to disconnected and the message is shown; no timer is
            // started.
            stopWithMessage(this, context, e.getMessage());
            return;
        }
        connectionState = V2raySettings.State.CONNECTED;
        // Totals reset only after a successful start.
        totalDownload = 0;
        totalUpload = 0;
        // Each connection gets a new timer for allowedMillis.
        connectionTimer = new ConnectionTimer(this, allowedMillis, context, true);
        connectionTimer.start();
    }

    /** Stops the timer and the core, broadcasts the disconnected state and shows the message. */
    public static void stopWithMessage(V2rayManager manager, Context context, String message) {
        // Null if the core never started, for example when runLoop failed.
        if (manager.connectionTimer != null) manager.connectionTimer.cancel();
        try {
            // Stop failures are ignored, so the state is still reset and broadcast.
            manager.v2rayPoint.stopLoop();
        } catch (Exception ignored) {
        }
        manager.connectionState = V2raySettings.State.DISCONNECTED;
        // The state goes as a Serializable extra under "STATE".
        context.sendBroadcast(new Intent("V2RAY_CONNECTION_INFO").putExtra("STATE", manager.connectionState));
        // A null message shows no toast; Toast needs a Looper thread, normally the main one.
        if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
