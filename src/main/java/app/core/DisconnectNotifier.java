/*
 * Posts one auto-cancelling notification whose title comes from V2raySettings and whose text is
 * the DISCONNECTED state's string form.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** Tells the user, in a notification, that the VPN connection was closed. */
public final class DisconnectNotifier {
    public static void show(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a notification needs a channel; creating the "V2RAY" channel again when it
        // already exists has no effect, so it runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("V2RAY", V2raySettings.notificationTitle, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "V2RAY");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(V2raySettings.notificationIcon)
                .setContentTitle(V2raySettings.notificationTitle)
                .setContentText(V2raySettings.State.DISCONNECTED.toString())
                .setAutoCancel(true);
        // The id is fixed at 1, so each call replaces the previous notification with that id
        // instead of adding another.
        manager.notify(1, builder.build());
    }
}
