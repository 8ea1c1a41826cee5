// Stands in for GMS's ConnectionResult (built from a status code and optional resolution; nothing reads them back).
package app.core;

import android.app.PendingIntent;

public final class ConnectionStatus {
    public ConnectionStatus(int statusCode) {
    }

    public ConnectionStatus(int statusCode, PendingIntent resolution) {
    }
}
