// Stands in for GMS's ConnectionResult (status code and optional resolution).
package app.core;

import android.app.PendingIntent;

public final class ConnectionStatus {
    public final int statusCode;
    public final PendingIntent resolution;

    public ConnectionStatus(int statusCode) {
        this(statusCode, null);
    }

    public ConnectionStatus(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public final boolean isSuccess() {
        return statusCode == 0;
    }
}
