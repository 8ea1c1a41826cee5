/*
 * The VPN service V2rayManager drives. onStartCommand passes the intent's config to the shared
 * manager, or else stops the connection. The core then calls setup to build the tunnel and
 * shutdown to close it and stop this service. The descriptor is kept in tunnel between those two
 * calls.
 */
package com.jalnevo.lib.v2ray.services;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.net.InetAddress;

import app.core.ConnectionStopper;
import app.core.V2raySettings;
import app.core.TaskRunner;
import app.core.TraceAndFontHelper;
import app.core.V2rayManager;

/**
 * VPN mode: runs the core for the server config of its start intent ("CONFIG"), and builds the
 * tunnel when the core asks; the tunnel's descriptor goes to the core's local socket.
 */
public class V2rayVPNService extends VpnService implements V2rayManager.Service {
    /** 1 while the tunnel is up. */
    public static int tunnelState;
    public ParcelFileDescriptor tunnel;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a START_STICKY restart the intent can be null; it then has no config, so the
        // connection is stopped.
        String config = intent == null ? null : intent.getStringExtra("CONFIG");
        if (config != null) {
            V2rayManager.getInstance().start(this, this, config);
        } else {
            ConnectionStopper.stop(this);
        }
        return START_STICKY;
    }

    @Override
    public void setup() throws Exception {
        Builder builder = new Builder();
        builder.setSession(V2raySettings.notificationTitle);
        builder.setMtu(1500);
        builder.addAddress(InetAddress.getByName("26.26.26.1"), 30);
        // A zero-length prefix routes all IPv4 traffic through the tunnel.
        builder.addRoute(InetAddress.getByName("0.0.0.0"), 0);
        if (android.os.Build.VERSION.SDK_INT >= 29) TraceAndFontHelper.configureUnmetered(builder);
        // establish returns null when the app has not been granted VPN permission, and that skips
        // the socket hand-off below.
        tunnel = builder.establish();
        tunnelState = 1;
        if (tunnel != null) {
            String socketPath = new File(getFilesDir(), "sock_path").getAbsolutePath();
            new Thread(new TaskRunner(27, socketPath, tunnel.getFileDescriptor())).start();
        }
    }

    @Override
    public void shutdown() {
        tunnelState = 0;
        try {
            if (tunnel != null) tunnel.close();
        } catch (Exception ignored) {
        }
        // Cleared so that a repeated shutdown does not close the descriptor again.
        tunnel = null;
        stopSelf();
    }
}
