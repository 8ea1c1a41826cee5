// Stand-in for a Google Mobile Ads internal: the service connection callbacks (BaseGmsClient.BaseConnectionCallbacks)
package app.core;

import android.os.Bundle;


public interface ServiceConnectionCallbacks {
    void onConnected(Bundle hint);
    void onConnectionSuspended(int cause);
}
