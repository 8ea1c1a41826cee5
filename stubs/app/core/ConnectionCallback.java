// Stands in for Play services' BaseGmsClient connection callbacks (connected / suspended).
package app.core;

import android.os.Bundle;

public interface ConnectionCallback {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
