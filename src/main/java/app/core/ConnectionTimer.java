/*
 * Counts down a connection's remaining time in one-second ticks, writing hours, minutes and
 * seconds into the shared V2rayManager fields. On ticks whose seconds are divisible by ten it
 * checks for an active network; if there is none, it prepares the disconnect, stops the manager
 * with a message and shows a disconnect notice. When traffic is enabled, each tick reads the
 * point's counters into speeds and running totals, and then broadcasts the state, duration and
 * formatted traffic. On finish, the same stop sequence runs only if the manager is still running.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;

import libv2ray.V2RayPoint;

public final class ConnectionTimer extends CountDownTimer {
    public final Context context;
    public final V2rayManager service;
    public final boolean trafficEnabled;

    public ConnectionTimer(V2rayManager service, long millisInFuture, Context context, boolean trafficEnabled) {
        super(millisInFuture, 1000);
        this.service = service;
        this.context = context;
        this.trafficEnabled = trafficEnabled;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // For example, 3725000 ms leaves 3725 s, which gives hours 1, minutes 125 / 60 = 2 and
        // seconds 5, and is formatted below as "01:02:05".
        long duration = millisUntilFinished / 1000;
        service.hours = duration / 3600;
        service.minutes = (duration % 3600) / 60;
        service.seconds = duration % 60;

        // Connectivity is checked every ten seconds
        if (service.seconds % 10 == 0) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A null active network counts as disconnected, the same as a network that reports it
            // is not connected.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (!isConnected) {
                DisconnectPreparer.prepare(context);
                V2rayManager.stopWithMessage(service, context,
                        "\u0627\u062a\u0635\u0627\u0644 \u0642\u0637\u0639 \u0634\u062f");
                DisconnectNotifier.show(context);
            }
        }

        String durationString = String.format("%02d:%02d:%02d", service.hours, service.minutes,
                service.seconds);

        if (trafficEnabled) {
            V2RayPoint v2RayPoint = service.v2rayPoint;
            // Each speed adds the block and proxy counters for one direction, and the totals below
            // grow by each tick's value.
            service.downloadSpeed = v2RayPoint.queryStats("block", "downlink") + v2RayPoint.queryStats("proxy", "downlink");
            service.uploadSpeed = v2RayPoint.queryStats("block", "uplink") + v2RayPoint.queryStats("proxy", "uplink");
            service.totalDownload += service.downloadSpeed;
            service.totalUpload += service.uploadSpeed;
        }

        service.duration = durationString;
        Intent connectionInfoIntent = new Intent("V2RAY_CONNECTION_INFO");
        connectionInfoIntent.putExtra("STATE", V2rayManager.getInstance().connectionState);
        connectionInfoIntent.putExtra("DURATION", service.duration);
        // formatTraffic gets true for the per-tick speeds and false for the accumulated totals.
        connectionInfoIntent.putExtra("UPLOAD_SPEED", KeyResolver.formatTraffic(service.uploadSpeed, true));
        connectionInfoIntent.putExtra("DOWNLOAD_SPEED", KeyResolver.formatTraffic(service.downloadSpeed, true));
        connectionInfoIntent.putExtra("UPLOAD_TRAFFIC", KeyResolver.formatTraffic(service.totalUpload, false));
        connectionInfoIntent.putExtra("DOWNLOAD_TRAFFIC", KeyResolver.formatTraffic(service.totalDownload, false));
        context.sendBroadcast(connectionInfoIntent);
    }

    @Override
    public final void onFinish() {
        service.connectionTimer.cancel();
        // The stop sequence runs only while the manager reports running, so a connection that has
        // already been stopped is not stopped again.
        if (V2rayManager.getInstance().isRunning()) {
            DisconnectPreparer.prepare(context);
            V2rayManager.stopWithMessage(service, context,
                    "\u0645\u0647\u0644\u062a \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f");
            DisconnectNotifier.show(context);
        }
    }
}
